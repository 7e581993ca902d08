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
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import j.f.i.r;
import j.f.i.t;

/**
 * Logs in with account and password.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.topbar) QMUITopBarLayout topBar;
    @BindView(R.id.et_account) EditText account;
    @BindView(R.id.et_pass) EditText password;
    private boolean fromBuy = false;

    public static void start(Activity context, boolean fromBuy) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isBuy", fromBuy);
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
        if (strAccount.isEmpty()) {
            showTip(v, "请输入账号");
            return;
        } else if (pass.isEmpty()) {
            showTip(v, "请输入密码");
            return;
        }
        showLoading("正在登录...");
        String encoded = PasswordEncoder.encode(pass);
        t request = r.p("api/dologin");
        request.s("appid", "YOUR_APP_ID");
        request.s("username", strAccount);
        request.s("pwd", encoded);
        ((f_2) request.b(ApiModel.class).g(h_2.c(this))).a((f.a.a.e.c<ApiModel>) model -> {
            hideLoading();
            if (model.getCode() == 200) {
                Toast.makeText(this, "登录成功", Toast.LENGTH_LONG).show();
                User user = model.getObj();
                user.setPassword(encoded);
                UserManager.getInstance().saveUser(user);
                setResult(RESULT_OK);
                finish();
                if (fromBuy && user.getIsVip() == 0) {
                    startActivity(new Intent(this, VipActivity.class));
                }
            } else {
                showMessage(v, TextUtils.isEmpty(model.getMsg()) ? "网络异常，请重试！" : model.getMsg());
            }
        }, (f.a.a.e.c<Throwable>) e -> {
            hideLoading();
            showMessage(v, "登录失败");
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }
}
