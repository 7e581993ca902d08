/*
 * Holds one saved video as a LitePal row, with a title and the path it plays from, and exposes the
 * row id through getDbId.
 */
package com.melrivel.chinesechess.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A video in the favourites: its title and where it plays from.
 */
public class VideoEntityVo extends LitePalSupport {

    private String title;
    private String path;

    public VideoEntityVo() {
    }

    public VideoEntityVo(String title, String path) {
        this.title = title;
        this.path = path;
    }

    /**
     * This is the id LitePal assigns when the row is saved, and VideoPathManager looks videos up
     * by it.
     */
    public long getDbId() {
        return getBaseObjId();
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
