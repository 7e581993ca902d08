/*
 * Settings page that shows the user's name and routes each entry to a screen. refreshUsername
 * fills the name label from UserManager, first in initView and again on every onResume. Account
 * entries check login state: logged-in users go to their own screen, and others go to
 * LoginMiddleActivity. The remaining entries open their screens directly.
 */
package com.melrivel.chinesechess.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.activty.AboutActivity;
import com.melrivel.chinesechess.activty.CollectActivity;
import com.melrivel.chinesechess.activty.FeedbackActivity;
import com.melrivel.chinesechess.activty.PrivacyActivity;
import com.melrivel.chinesechess.base.BaseFragment;
import com.melrivel.chinesechess.util.UserManager;
import com.melrivel.chinesechess.loginAndVip.model.User;
import com.melrivel.chinesechess.loginAndVip.ui.LoginMiddleActivity;
import com.melrivel.chinesechess.loginAndVip.ui.UserActivity;
import com.melrivel.chinesechess.loginAndVip.ui.VipActivity;

public class SettingFragment extends BaseFragment {

    /**
     * Set by SettingFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.username)
    TextView username;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        refreshUsername();
    }

    /**
     * A login type of "1" shows the account username, and any other type shows the nickname; when
     * logged out, the label shows the login/register prompt. getCurrentUser is used without a null
     * check, so it must return a user whenever isLoggedIn is true.
     */
    private void refreshUsername() {

        if (UserManager.getInstance().isLoggedIn()) {
            User user = UserManager.getInstance().getCurrentUser();
            if ("1".equals(user.getLoginType())) {
                username.setText(user.getUsername());
            } else {
                username.setText(user.getNickName());
            }
        } else {
            username.setText("登录/注册");
        }

    }

    /**
     * Refreshes on return, so the label follows a login or logout done in another activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUsername();
    }

    @OnClick
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.userCenter:
            case R.id.login:
                // Both ids share this check. The false flag passed to LoginMiddleActivity is what
                // separates this path from the VIP path, which passes true.
                if (UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), UserActivity.class));
                } else {
                    LoginMiddleActivity.start(getActivity(), false);
                }
                break;
            case R.id.vipCenter:
                if (UserManager.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), VipActivity.class));
                } else {
                    LoginMiddleActivity.start(getActivity(), true);
                }
                break;
            case R.id.layoutCollect:
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case R.id.layoutFeedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                // Privacy and agreement share PrivacyActivity and differ only by the integer, 0 or
                // 1.
                PrivacyActivity.start(getActivity(), 0);
                break;
            case R.id.layoutAgreement:
                PrivacyActivity.start(getActivity(), 1);
                break;
            case R.id.layoutAbout:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
        }
    }

}
