/*
 * Shows the stored user's display name and VIP state, and logs out by clearing the stored user and
 * closing the screen.
 */
package com.melrivel.chinesechess.loginAndVip.ui;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.base.BaseActivity;
import com.melrivel.chinesechess.loginAndVip.model.User;
import com.melrivel.chinesechess.util.UserManager;

/**
 * The user centre: the account, whether it is VIP, and logging out.
 */
public class UserActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.vipState)
    TextView vipState;

    @Override
    protected void initView() {
        topBar.setTitle("个人中心");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // This screen needs a logged-in user, because getCurrentUser returns null when nothing is
        // stored and the next lines use the result directly.
        User user = UserManager.getInstance().getCurrentUser();
        // The nickname is shown when present, and an empty or null nickname falls back to the
        // username.
        username.setText(TextUtils.isEmpty(user.getNickName()) ? user.getUsername() : user.getNickName());
        // Only isVip 1 reads as a member, and every other value shows as non-member.
        vipState.setText(user.getIsVip() == 1 ? "会员" : "非会员");
    }

    @OnClick(R.id.logout)
    public void logout() {
        UserManager.getInstance().logout();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity;
    }
}
