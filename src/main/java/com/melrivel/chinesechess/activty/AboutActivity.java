/*
 * About screen. initView sets the title, back button, version and support texts. A tap on the
 * support text opens a QQ chat with AppConfig.qqNumber, and a toast is shown instead when no app
 * can open it.
 */
package com.melrivel.chinesechess.activty;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.base.BaseActivity;
import com.melrivel.chinesechess.config.AppConfig;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar) QMUITopBarLayout topBar;
    @BindView(R.id.version) TextView version;
    @BindView(R.id.tvKefu) TextView tvKefu;
    @BindView(R.id.tvDesc) TextView tvDesc;

    private void onBackClick(View v){

        finish();
    }

    @Override
    protected void initView() {

        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        version.setText("V2.4");
        // %s is replaced with AppConfig.qqNumber, the same number used in the chat URI below.
        tvKefu.setText(String.format("客服QQ：%s，点击撩客服", AppConfig.qqNumber));
        tvDesc.setText("客服工作时间：工作日9:00-12:00,14:00-18:00。\n非工作日或者节假日时间可以qq留言，客服小姐姐看到消息后会第一时间为您解决处理哦！");
    }

    /**
     * No ids are given here; the generated binding attaches this method to tvKefu only.
     */
    @OnClick
    public void onViewClick(View view){

        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + AppConfig.qqNumber;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
            // Reached when startActivity throws, for example when no installed app handles the
            // mqqwpa scheme.
            Toast.makeText(mContext, "请检查是否安装了QQ", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }
}
