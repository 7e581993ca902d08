/*
 * Login screen for account and password. A tap on login checks that both fields are filled, hashes
 * the password and posts it with the account to api/dologin. On code 200 it stores the returned
 * user together with the hash and finishes with RESULT_OK. When the screen was opened from a
 * purchase and the user is not VIP, it then opens VipActivity.
 */
package com.melrivel.chinesechess.loginAndVip.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.base.BaseActivity;
import com.melrivel.chinesechess.h.PasswordEncoder;
import com.melrivel.chinesechess.loginAndVip.model.ApiModel;
import com.melrivel.chinesechess.loginAndVip.model.User;
import com.melrivel.chinesechess.util.UserManager;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

/**
 * Logs in with account and password.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.topbar) QMUITopBarLayout topBar;
    @BindView(R.id.et_account) EditText account;
    @BindView(R.id.et_pass) EditText password;
    /**
     * Read from the isBuy extra in initView, and true only when start was given fromBuy.
     */
    private boolean fromBuy = false;

    public static void start(Activity context, boolean fromBuy) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isBuy", fromBuy);
        // Request code 100 lets the starting activity pick out this screen's RESULT_OK in its
        // result callback.
        context.startActivityForResult(intent, 100);
    }

    @Override
    protected void initView() {
        fromBuy = getIntent().getBooleanExtra("isBuy", false);
        topBar.setTitle("账号登录");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @OnClick(R.id.login)
    public void loginAction(View v) {
        String strAccount = account.getText().toString();
        String pass = password.getText().toString();
        // These are emptiness checks only, so text made of spaces passes through to the request.
        if (strAccount.isEmpty()) {
            showTip(v, "请输入账号");
            return;
        } else if (pass.isEmpty()) {
            showTip(v, "请输入密码");
            return;
        }
        showLoading("正在登录...");
        String encoded = PasswordEncoder.encode(pass);
        RxHttpFormParam request = RxHttp.postForm("api/dologin");
        request.add("appid", "YOUR_APP_ID");
        request.add("username", strAccount);
        request.add("pwd", encoded);
        // RxLife ties the subscription to this activity's lifecycle, so the callbacks are dropped
        // once the activity is gone.
        request.asClass(ApiModel.class).to(RxLife.to(this)).subscribe(model -> {
            hideLoading();
            if (model.getCode() == 200) {
                Toast.makeText(this, "登录成功", Toast.LENGTH_LONG).show();
                User user = model.getObj();
                // The stored copy keeps the hash that was sent here, not the typed text.
                user.setPassword(encoded);
                UserManager.getInstance().saveUser(user);
                setResult(RESULT_OK);
                finish();
                // finish only schedules the close, so this activity can still start VipActivity.
                if (fromBuy && user.getIsVip() == 0) {
                    startActivity(new Intent(this, VipActivity.class));
                }
            } else {
                // A non-200 reply without a message shows a generic network-error text instead.
                showMessage(v, TextUtils.isEmpty(model.getMsg()) ? "网络异常，请重试！" : model.getMsg());
            }
        }, e -> {
            // Any transport or parse error lands here and shows a fixed failure text.
            hideLoading();
            showMessage(v, "登录失败");
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }
}
