/*
 * Runs the account registration form. It checks the account, password, confirmation and agreement
 * box in turn, posts the encoded password to the backend, and saves the returned User on success.
 * The screen is launched for a result, and the RESULT_OK it sets on success makes
 * LoginMiddleActivity close as well. When opened from a purchase and the new user is not VIP,
 * VipActivity is opened after this screen finishes.
 */
package com.melrivel.chinesechess.loginAndVip.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.melrivel.chinesechess.loginAndVip.model.ApiModel;
import com.melrivel.chinesechess.loginAndVip.model.User;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import io.reactivex.rxjava3.observers.DisposableObserver;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_pass)
    EditText password;
    @BindView(R.id.et_pass1)
    EditText password1;
    @BindView(R.id.agree)
    ImageView agree;
    /**
     * Taken from the "isBuy" extra and used only to decide whether VipActivity follows a
     * successful registration.
     */
    private boolean fromBuy = false;

    /**
     * Needs an Activity because it uses startActivityForResult with request code 100, the value
     * LoginMiddleActivity.onActivityResult checks for.
     */
    public static void start(Activity context, boolean fromBuy) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("isBuy", fromBuy);
        context.startActivityForResult(intent, 100);
    }

    @Override
    protected void initView() {
        fromBuy = getIntent().getBooleanExtra("isBuy", false);
        topBar.setTitle("注册");
        topBar.addLeftImageButton(R.mipmap.login_backicon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.register, R.id.userRule, R.id.privateRule, R.id.agreeLayout})
    public void registerAction(View v) {
        switch (v.getId()) {
            case R.id.register:
                String strAccount = account.getText().toString();
                String pass = password.getText().toString();
                String pass1 = password1.getText().toString();
                // The checks run in order and stop at the first failure. For example, account
                // "chess1" (6 chars) with password "12345" passes the account check and fails the
                // password length check. Lengths are taken from the untrimmed text, so spaces
                // count toward the 6-character minimum.
                if (strAccount.isEmpty()) {
                    showTip(v, "请输入账号");
                    return;
                } else if (strAccount.length() < 6) {
                    showTip(v, "账号的长度不能少于6个字符");
                    return;
                } else if (pass.isEmpty()) {
                    showTip(v, "请输入密码");
                    return;
                } else if (pass.length() < 6) {
                    showTip(v, "密码的长度不能少于6个字符");
                    return;
                } else if (!pass.equals(pass1)) {
                    showTip(v, "密码不一致");
                    return;
                }

                // The agreement is checked only after the fields are valid, and its tip is
                // anchored to the top bar, not the tapped button.
                if (!agree.isSelected()) {
                    showTip(topBar, "请阅读并勾选用户协议");
                    return;
                }

                showLoading("请稍后...");
                // This local String shadows the password EditText field. From here on, password
                // means the encoded value, which is both sent and stored on the User.
                String password = PasswordEncoder.encode(pass);
                RxHttpFormParam request = RxHttp.postForm("api/doRegister");
                request.add("appid", "YOUR_APP_ID");
                request.add("username", strAccount);
                request.add("pwd", password);
                // loginType "1" marks the account form, against "2" in the WeChat registration on
                // LoginMiddleActivity.
                request.add("loginType", "1");
                request.add("packageName", App.getContext().getPackageName());
                request.asClass(ApiModel.class)
                        .to(RxLife.to(this))
                        .subscribe(new DisposableObserver<ApiModel>() {
                            @Override
                            public void onNext(ApiModel model) {
                                // Loading is hidden first because no follow-up request is chained
                                // here.
                                hideLoading();
                                if (model.getCode() == 200) {
                                    Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_LONG).show();
                                    User user = model.getObj();
                                    user.setPassword(password);
                                    UserManager.getInstance().saveUser(user);
                                    // The result must be set before finish so the caller receives
                                    // RESULT_OK and closes too.
                                    setResult(RESULT_OK);
                                    finish();
                                    if (fromBuy && user.getIsVip() == 0) {
                                        startActivity(new Intent(RegisterActivity.this, VipActivity.class));
                                    }
                                } else if (model.getCode() == 1) {
                                    // Code 1 means the account already exists. Unlike the WeChat
                                    // flow, no login is tried; the user only sees a message.
                                    showMessage(v, "账号已存在");
                                } else if (TextUtils.isEmpty(model.getMsg())) {
                                    showMessage(v, "网络异常，请重试！");
                                } else {
                                    showMessage(v, model.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoading();
                                showMessage(v, "网络异常，请重试！");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case R.id.agreeLayout:
                agree.setSelected(!agree.isSelected());
                if (agree.isSelected()) {
                    agree.setImageResource(R.mipmap.login_checkbox_sel);
                } else {
                    agree.setImageResource(R.mipmap.login_checkbox_nor);
                }
                break;
            case R.id.userRule:
                // Opening the user agreement (1) or privacy policy (0) ticks the box regardless of
                // its prior state.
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
     * BaseActivity inflates this layout, and the ids bound for this class must exist in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.login_registeractivity;
    }
}
