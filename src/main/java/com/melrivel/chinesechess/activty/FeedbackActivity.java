/*
 * Feedback form with content and phone inputs; submitting shows a tip and clears both fields.
 */
package com.melrivel.chinesechess.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.topbar) QMUITopBarLayout topBar;
    @BindView(R.id.etContent) EditText etContent;
    @BindView(R.id.etTel) EditText etTel;

    private void onBackClick(View v){

        finish();
    }

    @Override
    protected void initView() {

        topBar.setTitle("建议反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

    }

    @OnClick
    public void onViewClick(View view){

        int id = view.getId();
        // The binding routes only btnSubmit here, but the id check keeps any other view from
        // triggering the reset.
        if (id == R.id.btnSubmit){
            // The tip is anchored to etContent and shown before the fields are cleared.
            showTip(etContent, "提交成功");
            etTel.setText("");
            etContent.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
