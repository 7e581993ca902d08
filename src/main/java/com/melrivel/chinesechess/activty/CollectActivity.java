/*
 * Lists every VideoEntityVo row stored through LitePal in a two-column grid. A tapped video plays
 * in SimplePlayer, using the file path that VideoPathManager returns for that row's database id.
 * initView must create and attach the adapter before loadVideos runs, since loadVideos fills it.
 */
package com.melrivel.chinesechess.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.adapter.VideoAdapter;
import com.melrivel.chinesechess.base.BaseActivity;
import com.melrivel.chinesechess.decoration.GridSpacingItemDecoration;
import com.melrivel.chinesechess.entity.VideoEntityVo;
import com.melrivel.chinesechess.util.video.VideoPathManager;

import java.util.List;

import org.litepal.LitePal;

public class CollectActivity extends BaseActivity {

    @BindView(R.id.topbar) QMUITopBarLayout topBar;
    @BindView(R.id.list) RecyclerView list;

    private VideoAdapter adapter;

    private void onBackClick(View v){

        finish();
    }

    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

        // Reads from the adapter field; the parameter of the same name is unused.
        VideoEntityVo videoEntity = this.adapter.getItem(position);
        String path = VideoPathManager.getInstance().getVideoPath(videoEntity.getDbId());
        SimplePlayer.start(mActivity, videoEntity.getTitle(), path);
    }


    private void loadVideos(){

        // Loads all rows at once on the calling thread.
        List<VideoEntityVo> videoEntityVos= LitePal.findAll(VideoEntityVo.class);
        if (videoEntityVos.size() > 0){
            adapter.setList(videoEntityVos);
        }else {
            // With no rows the adapter stays empty, and the grid is hidden rather than shown
            // blank.
            list.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {

        topBar.setTitle("视频收藏");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        adapter = new VideoAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));


        list.setLayoutManager(new GridLayoutManager(this, 2));
        // The first argument is the span count and has to match the 2 given to GridLayoutManager.
        list.addItemDecoration(new GridSpacingItemDecoration(2, 16, 16));
        list.setAdapter(adapter);

        loadVideos();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_ui;
    }
}
