/*
 * Fills each grid cell of the video list from a VideoEntityVo; only the title is set, and the rest
 * of the cell comes from the item layout.
 */
package com.melrivel.chinesechess.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.entity.VideoEntityVo;

/**
 * Grid item of a video: a placeholder thumbnail and the title.
 */
public class VideoAdapter extends BaseQuickAdapter<VideoEntityVo, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoEntityVo item) {
        holder.setText(R.id.title, item.getTitle());
    }
}
