/*
 * Home screen where five buttons pick a difficulty and start a game. A click stores the button id
 * in clickedId, then asks the ActionFragment base for either a direct or a regular action.
 * performAction reads clickedId, saves the matching level under the level preference key, then
 * opens GameActivity.
 */
package com.melrivel.chinesechess.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.action.ActionFragment;
import com.melrivel.chinesechess.activty.GameActivity;
import com.melrivel.chinesechess.util.PreferenceStore;

/**
 * Home screen with the difficulty buttons. Each button writes its level, then opens GameActivity.
 */
public class HomeFrament extends ActionFragment {

    /**
     * Id of the last clicked button. performAction takes no parameter, so this field is its only
     * way to know which level was chosen.
     */
    private int clickedId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @OnClick
    public void onViewClick(View view) {
        // 记下点击的按钮，稍后在 performAction 中处理
        clickedId = view.getId();
        // Only the entry-level button uses requestDirectAction; the other four levels go through
        // requestAction.
        switch (view.getId()) {
            case R.id.rumen:
                requestDirectAction();
                break;
            case R.id.yeyu:
            case R.id.zhuanye:
            case R.id.dashi:
            case R.id.teji:
                requestAction();
                break;
        }
    }

    @Override
    protected void performAction() {

        // Levels are stored as the strings "0" to "4".
        switch (clickedId){
            case R.id.rumen:
                PreferenceStore.INSTANCE.putString(getString(R.string.pref_level_key),"0");
                break;
            case R.id.yeyu:
                PreferenceStore.INSTANCE.putString(getString(R.string.pref_level_key),"1");
                break;
            case R.id.zhuanye:
                PreferenceStore.INSTANCE.putString(getString(R.string.pref_level_key),"2");
                break;
            case R.id.dashi:
                PreferenceStore.INSTANCE.putString(getString(R.string.pref_level_key),"3");
                break;
            case R.id.teji:
                PreferenceStore.INSTANCE.putString(getString(R.string.pref_level_key),"4");
                break;
        }

        // This runs even when clickedId matches no case, so the game then opens with whatever
        // level was stored earlier.
        startActivity(new Intent(getActivity(), GameActivity.class));
    }

}
