package com.melrivel.chinesechess.adapter;

import android.view.View;
import android.widget.TextView;

import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.entity.VideoEntityVo;

/**
 * Grid item of a video: a placeholder thumbnail and the title.
 */
public class VideoAdapter extends e.b.a.a.a.a<VideoEntityVo> {

    public VideoAdapter() {
        super(R.layout.item_video);
    }

    @Override
    protected void convert(View itemView, VideoEntityVo item) {
        ((TextView) itemView.findViewById(R.id.title)).setText(item.getTitle());
    }
}
