/*
 * Plays one video from a URL passed through start, with the platform's playback controls. A
 * top-bar button stores the video as a favourite. The path serves both as the stream address and
 * as the key that tells whether the video is already saved.
 */
package com.melrivel.chinesechess.activty;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.base.BaseActivity;
import com.melrivel.chinesechess.entity.VideoEntityVo;

import org.litepal.LitePal;

/**
 * Plays one video; 收藏 keeps it in the favourites.
 */
public class SimplePlayer extends BaseActivity {

    @BindView(R.id.topbar) QMUITopBarLayout topBar;
    @BindView(R.id.video) VideoView video;

    public static void start(Activity activity, String title, String path) {
        Intent intent = new Intent(activity, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("path", path);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        String path = getIntent().getStringExtra("path");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("收藏", R.id.topbar_right_btn).setOnClickListener(v -> {
            // Favourites are matched by path, so the same video is not saved twice, even under
            // another title.
            if (LitePal.isExist(VideoEntityVo.class, "path = ?", path)) {
                showTip(v, "已收藏");
            } else {
                new VideoEntityVo(title, path).save();
                showTip(v, "收藏成功");
            }
        });
        video.setMediaController(new MediaController(this));
        video.setVideoURI(Uri.parse(path));
        // Playback starts as soon as the screen opens.
        video.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }
}
