/*
 * Runs the login chooser screen, which opens account login or registration, or runs a WeChat
 * sign-in chain: the authorization code is traded for a token, the token is used to fetch the
 * WeChat profile, and the profile is registered with the backend. When the backend says the
 * account already exists, the chain falls back to a password login with the same openid. Every
 * successful path saves the returned User through UserManager, closes this screen and, when it was
 * opened from a purchase, opens VipActivity for a user whose isVip is 0. The agreement checkbox
 * state is kept only in the selected flag of the agree ImageView.
 */
package com.melrivel.chinesechess.loginAndVip.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.App;
import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.activty.PrivacyActivity;
import com.melrivel.chinesechess.base.BaseActivity;
import com.melrivel.chinesechess.h.PasswordEncoder;
import com.melrivel.chinesechess.util.UserManager;
import com.melrivel.chinesechess.h.WechatAuth;
import com.melrivel.chinesechess.loginAndVip.model.ApiModel;
import com.melrivel.chinesechess.loginAndVip.model.User;
import com.melrivel.chinesechess.loginAndVip.wechatpay.WechatLoginModel;
import com.melrivel.chinesechess.loginAndVip.wechatpay.WechatUserInfo;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import io.reactivex.rxjava3.observers.DisposableObserver;

public class LoginMiddleActivity extends BaseActivity {
    /**
     * Read from the "isBuy" extra in initView. It is passed on to the login and register screens
     * so they make the same VIP decision after success.
     */
    private boolean fromBuy = false;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.agree)
    ImageView agree;
    @BindView(R.id.wechat)
    ImageView wechat;

    /**
     * Starts this screen with startActivity on a plain Context, so no result returns to the
     * caller. The flag travels as the "isBuy" extra.
     */
    public static void start(Context context, boolean fromBuy) {
        Intent intent = new Intent(context, LoginMiddleActivity.class);
        intent.putExtra("isBuy", fromBuy);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        fromBuy = getIntent().getBooleanExtra("isBuy", false);
        topBar.setTitle("登录");
        // The back button only finishes this screen and sets no result.
        topBar.addLeftImageButton(R.mipmap.login_backicon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * RegisterActivity.start launches with request code 100 and sets RESULT_OK after a successful
     * registration. Both checks must hold, so a cancelled child or another request code leaves
     * this chooser open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            finish();
        }
    }

    @OnClick({R.id.wechat, R.id.login, R.id.register, R.id.userRule, R.id.privateRule, R.id.agreeLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wechat:
                // WeChat sign-in goes ahead only when the agreement box is ticked. Otherwise a tip
                // is shown and nothing is registered.
                if (agree.isSelected()) {
                    WechatAuth.init(this, "YOUR_WECHAT_APP_ID");
                    WechatAuth.getInstance().setListener(new WechatAuth.WechatAuthListener() {
                        @Override
                        public void onFailure() {
                            Toast.makeText(context, "登录失败", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onCancel() {
                            Toast.makeText(context, "用户取消", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onSuccess(String code) {
                            requestWechatToken(code);
                        }
                    });
                } else {
                    showTip(topBar, "请阅读并勾选用户协议");
                }
                break;
            case R.id.agreeLayout:
                // Flips the selected flag and then picks the icon from the new state, so the image
                // always matches what the WeChat button checks.
                agree.setSelected(!agree.isSelected());
                if (agree.isSelected()) {
                    agree.setImageResource(R.mipmap.login_checkbox_sel);
                } else {
                    agree.setImageResource(R.mipmap.login_checkbox_nor);
                }
                break;
            case R.id.login:
                LoginActivity.start(this, fromBuy);
                break;
            case R.id.register:
                RegisterActivity.start(this, fromBuy);
                break;
            case R.id.userRule:
                // Opening either document ticks the box no matter its previous state. The same
                // holds for the privacy link below, which passes 0 to PrivacyActivity instead of
                // 1.
                agree.setSelected(true);
                agree.setImageResource(R.mipmap.login_checkbox_sel);
                PrivacyActivity.start(this, 1);
                break;
            case R.id.privateRule:
                agree.setSelected(true);
                agree.setImageResource(R.mipmap.login_checkbox_sel);
                PrivacyActivity.start(this, 0);
                break;
        }
    }

    /**
     * Wechat APIs
     */
    private void requestWechatToken(String code) {
        // The loading dialog stays up across the token and profile requests. It is hidden only on
        // an error, or once the backend register or login request answers.
        showLoading("正在登录...");
        RxHttp.get(
                String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code",
                        "YOUR_WECHAT_APP_ID",
                        "YOUR_WECHAT_APP_SECRET",
                        code)
        )
                .asClass(WechatLoginModel.class)
                .to(RxLife.to(this))
                .subscribe(this::onWechatTokenSuccess,
                        this::onWechatTokenError);
    }

    private void fetchWechatUserInfo(String openid, String accessToken) {
        RxHttp.get(
                String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s&lang=zh_CN",
                        accessToken, openid)
        )
                .asClass(WechatUserInfo.class)
                .to(RxLife.to(this))
                .subscribe(this::onWechatUserInfoSuccess,
                        this::onWechatUserInfoError);
    }

    /**
     * Passes the token response's openid and access_token straight into the profile request,
     * leaving the loading dialog shown.
     */
    private void onWechatTokenSuccess(WechatLoginModel model) throws Throwable {
        fetchWechatUserInfo(model.openid, model.access_token);
    }

    private void onWechatTokenError(Throwable e) throws Throwable {
        hideLoading();
        Toast.makeText(this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * WeChat can report a failure inside a normal response body through errcode. A non-empty
     * errcode counts as failure even though the HTTP call succeeded, while a null or empty errcode
     * means the profile is used.
     */
    private void onWechatUserInfoSuccess(WechatUserInfo info) throws Throwable {
        if (info.errcode != null && !info.errcode.isEmpty()) {
            Toast.makeText(this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
            hideLoading();
        } else {
            registerWechatUser(info);
        }
    }

    private void onWechatUserInfoError(Throwable e) throws Throwable {
        hideLoading();
        Toast.makeText(this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * User APIs
     */
    private void loginWithPassword(String username, String pwd) {
        // The raw password is encoded before sending. The same encoded value is stored on the
        // saved User, not the typed text.
        String password = PasswordEncoder.encode(pwd);
        RxHttpFormParam request = RxHttp.postForm("api/dologin");
        request.add("appid", "YOUR_APP_ID");
        request.add("username", username);
        request.add("pwd", password);
        request.asClass(ApiModel.class)
                .to(RxLife.to(this))
                .subscribe(new DisposableObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel model) {
                        hideLoading();
                        // Only code 200 is success. For any other code the server's msg is shown,
                        // or a generic network message when msg is empty.
                        if (model.getCode() == 200) {
                            Toast.makeText(LoginMiddleActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                            User user = model.getObj();
                            user.setPassword(password);
                            UserManager.getInstance().saveUser(user);
                            // finish() does not end this method, so VipActivity is still started
                            // after the screen begins closing.
                            finish();
                            if (fromBuy && user.getIsVip() == 0) {
                                startActivity(new Intent(LoginMiddleActivity.this, VipActivity.class));
                            }
                        } else if (TextUtils.isEmpty(model.getMsg())) {
                            showMessage(topBar, "网络异常，请重试！");
                        } else {
                            showMessage(topBar, model.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showMessage(topBar, "登录失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void registerWechatUser(WechatUserInfo info) {
        // Wechat users are registered with their openid as username and password
        String password = PasswordEncoder.encode(info.openid);
        // The openid serves as the username, and its encoded form as the password. loginType is
        // "2" here, against "1" in RegisterActivity's account form, and the WeChat nickname and
        // the app package name are sent as well.
        RxHttpFormParam request = RxHttp.postForm("api/doRegister");
        request.add("appid", "YOUR_APP_ID");
        request.add("username", info.openid);
        request.add("pwd", password);
        request.add("loginType", "2");
        request.add("nickName", info.nickname);
        request.add("packageName", App.getContext().getPackageName());
        request.asClass(ApiModel.class)
                .to(RxLife.to(this))
                .subscribe(new DisposableObserver<ApiModel>() {
                    @Override
                    public void onNext(ApiModel model) {
                        // hideLoading is called inside the branches, not first. The code 1 branch
                        // keeps the dialog up while loginWithPassword runs, and that method hides
                        // it. The raw openid is passed there twice, and loginWithPassword encodes
                        // it to the same pwd value used for registration.
                        if (model.getCode() == 200) {
                            hideLoading();
                            Toast.makeText(LoginMiddleActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                            User user = model.getObj();
                            user.setPassword(password);
                            UserManager.getInstance().saveUser(user);
                            finish();
                            if (fromBuy && user.getIsVip() == 0) {
                                startActivity(new Intent(LoginMiddleActivity.this, VipActivity.class));
                            }
                        } else if (model.getCode() == 1) {
                            // Already registered: log in instead
                            loginWithPassword(info.openid, info.openid);
                        } else {
                            // Every failure code other than 1 ends the flow here, with the
                            // server's msg or a generic message.
                            hideLoading();
                            if (TextUtils.isEmpty(model.getMsg())) {
                                showMessage(topBar, "网络异常，请重试！");
                            } else {
                                showMessage(topBar, model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showMessage(topBar, "网络异常，请重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * BaseActivity inflates this layout, and the bound ids above must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.login_middle_activity;
    }
}
