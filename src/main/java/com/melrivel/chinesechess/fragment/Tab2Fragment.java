/*
 * Teaching tab listing seven video categories. A tap stores the view id, then view1 goes through
 * requestDirectAction and the other six through requestAction on the ActionFragment base.
 * performAction maps the stored id to a folder path and opens OssVideosActivity with it.
 */
package com.melrivel.chinesechess.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.action.ActionFragment;
import com.melrivel.chinesechess.activty.OssVideosActivity;

public class Tab2Fragment extends ActionFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * Carries the tapped id from onViewClick to performAction, which takes no argument.
     */
    private int clickedId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_ui;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        topBar.setTitle("象棋教学");
    }

    @OnClick
    public void onViewClick(View view) {
        // 记下点击的条目，稍后在 performAction 中打开对应视频
        clickedId = view.getId();
        // Only the first category uses the direct request.
        if (R.id.view1 == view.getId()) {
            requestDirectAction();
        } else {
            requestAction();
        }
    }

    @Override
    protected void performAction() {

        // All paths share one parent folder and differ only in the last segment. An id outside
        // view1 to view7 opens nothing.
        switch (clickedId) {
            case R.id.view1:
                OssVideosActivity.start(getActivity(), "video/象棋教学/象棋入门");
                break;
            case R.id.view2:
                OssVideosActivity.start(getActivity(), "video/象棋教学/象棋高级");
                break;
            case R.id.view3:
                OssVideosActivity.start(getActivity(), "video/象棋教学/佐为象棋教学");
                break;
            case R.id.view4:
                OssVideosActivity.start(getActivity(), "video/象棋教学/残局系统教学");
                break;
            case R.id.view5:
                OssVideosActivity.start(getActivity(), "video/象棋教学/中国象棋之屏风马破五七炮");
                break;
            case R.id.view6:
                OssVideosActivity.start(getActivity(), "video/象棋教学/专业大师系统讲解佳局");
                break;
            case R.id.view7:
                OssVideosActivity.start(getActivity(), "video/象棋教学/杀法大全");
                break;
        }

    }

}
