/*
 * Shows one fixed text page chosen by an integer type passed through start; the type picks both
 * the top-bar title and the string resource shown.
 */
package com.melrivel.chinesechess.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.base.BaseActivity;

/**
 * Shows one of the policy texts: 0 privacy policy, 1 user agreement, 2 purchase notice.
 */
public class PrivacyActivity extends BaseActivity {

    private static final String[] TITLES = {"隐私政策", "用户协议", "购买须知"};
    /**
     * Kept in the same order as TITLES, so one index gives a matching title and text.
     */
    private static final int[] TEXTS = {R.string.privacy_text, R.string.agreement_text, R.string.purchase_text};

    @BindView(R.id.topbar) QMUITopBarLayout topBar;
    @BindView(R.id.content) TextView content;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Defaults to 0, the privacy policy. The type must be 0, 1 or 2 because it indexes both
        // arrays.
        int type = getIntent().getIntExtra("type", 0);
        topBar.setTitle(TITLES[type]);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        content.setText(TEXTS[type]);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }
}
