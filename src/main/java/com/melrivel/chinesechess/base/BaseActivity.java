/*
 * Serves as the common base for screens. onCreate sets the layout from getLayoutId, binds the
 * annotated views, then calls init, which by default calls initView, so subclasses may use bound
 * views there. It also holds at most one loading dialog and shows every kind of tip as a short
 * toast.
 */
package com.melrivel.chinesechess.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds its views, then runs init.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Activity mActivity;
    protected Context context;

    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        context = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getLayoutId();

    protected void init() {
        initView();
    }

    protected void initView() {
    }

    public void showLoading(String message) {
        // Dismisses any dialog already showing, so loading holds at most one.
        hideLoading();
        loading = ProgressDialog.show(this, null, message);
    }

    public void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    protected void showTip(View view, String message) {
        // Every tip method ends here and shows a short toast; the view argument plays no part.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void showMessage(View view, String message) {
        showTip(view, message);
    }

    protected void showNormalTip(View view, String message) {
        showTip(view, message);
    }

    public void showErrorTip(View view, String message) {
        showTip(view, message);
    }
}
