/*
 * Looks up a saved video by its LitePal id and returns its path, or null when no row has that id.
 */
package com.melrivel.chinesechess.util.video;

import com.melrivel.chinesechess.entity.VideoEntityVo;

import org.litepal.LitePal;

/**
 * Where a saved video plays from.
 */
public class VideoPathManager {

    private static final VideoPathManager INSTANCE = new VideoPathManager();

    public static VideoPathManager getInstance() {
        return INSTANCE;
    }

    public String getVideoPath(long dbId) {
        VideoEntityVo video = LitePal.find(VideoEntityVo.class, dbId);
        return video == null ? null : video.getPath();
    }
}
