/*
 * Lists the videos stored under one folder path of a remote bucket. The worker thread fetches the
 * bucket listing for that prefix, pulls each object key out of the returned XML with a regex, and
 * builds a title and a playable URL from it. Back on the UI thread, a failure shows an error tip,
 * an empty folder hides the list, and otherwise the adapter is filled. Tapping an item opens
 * SimplePlayer.
 */
package com.melrivel.chinesechess.activty;

import android.content.Context;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lists the videos of one folder of the video bucket in a two-column grid; tapping one plays it.
 */
public class OssVideosActivity extends BaseActivity {

    @BindView(R.id.topbar) QMUITopBarLayout topBar;
    @BindView(R.id.list) RecyclerView list;

    private VideoAdapter adapter;

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, OssVideosActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        String path = getIntent().getStringExtra("path");
        // The title is the last path segment, e.g. a/b gives b; a path with no slash is used
        // whole.
        topBar.setTitle(path.substring(path.lastIndexOf('/') + 1));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        adapter = new VideoAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's own adapter parameter hides the field, hence this.adapter.
            VideoEntityVo video = this.adapter.getItem(position);
            SimplePlayer.start(mActivity, video.getTitle(), video.getPath());
        });
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.addItemDecoration(new GridSpacingItemDecoration(2, 16, 16));
        list.setAdapter(adapter);

        showLoading("请稍后...");
        new Thread(() -> {
            List<VideoEntityVo> videos = new ArrayList<>();
            HttpUrl bucket = HttpUrl.get(getString(R.string.oss_url));
            // Asks the bucket only for objects whose key starts with the folder path followed by a
            // slash.
            Request request = new Request.Builder().url(bucket + "?prefix=" + path + "/").build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IllegalStateException("HTTP " + response.code());
                }
                // each object's Key is the prefix, then its file name
                Matcher key = Pattern.compile("<Key>" + path + "/([^<]+)\\.\\w+</Key>").matcher(response.body().string());
                while (key.find()) {
                    // group(1) is the file name without its extension and becomes the title. The
                    // full match, minus the 5-character <Key> and the 6-character </Key>, is the
                    // whole key: <Key>a/b/open.mp4</Key> gives the title open and the URL
                    // bucket/a/b/open.mp4.
                    videos.add(new VideoEntityVo(key.group(1), bucket.newBuilder().addPathSegments(key.group()
                            .substring(5, key.group().length() - 6)).build().toString()));
                }
            } catch (Exception e) {
                // Any failure, including a non-2xx status, leaves null so the UI can tell a
                // failure from an empty folder.
                videos = null;
            }
            // Copied into an effectively final local so the UI lambda can capture it.
            List<VideoEntityVo> loaded = videos;
            runOnUiThread(() -> {
                hideLoading();
                if (loaded == null) {
                    showErrorTip(list, "视频加载失败");
                } else if (loaded.isEmpty()) {
                    list.setVisibility(View.GONE);
                } else {
                    adapter.setList(loaded);
                }
            });
        }).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_ui;
    }
}
