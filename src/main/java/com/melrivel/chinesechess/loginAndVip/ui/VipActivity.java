/*
 * Membership purchase screen. It loads three priced plans, lets the user pick a plan and either
 * WeChat Pay or Alipay, and after a successful payment calls updateVip so the server records the
 * membership. PayCallback, PayResultTask and UpdateVipObserver report results back through
 * updateVip, onVipOpened, hideLoading and showErrorTip, and they read the package-private topBar,
 * selectedVipType and retryLeft. onVipOpened saves the user, turns ads off and finishes with
 * RESULT_OK.
 */
package com.melrivel.chinesechess.loginAndVip.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.chinesechess.App;
import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.activty.PrivacyActivity;
import com.melrivel.chinesechess.ad.AdConfig;
import com.melrivel.chinesechess.base.BaseActivity;
import com.melrivel.chinesechess.util.UserManager;
import com.melrivel.chinesechess.util.VipTypeMapper;
import com.melrivel.chinesechess.util.pay.AlipaySigner;
import com.melrivel.chinesechess.util.pay.PayResultListener;
import com.melrivel.chinesechess.util.pay.task.AlipayPayTask;
import com.melrivel.chinesechess.loginAndVip.model.ApiModel;
import com.melrivel.chinesechess.loginAndVip.model.User;
import com.melrivel.chinesechess.loginAndVip.model.VipConfigModel;
import com.melrivel.chinesechess.loginAndVip.model.VipGoodsModel;
import com.melrivel.chinesechess.loginAndVip.wechatpay.WechatModel;
import com.melrivel.chinesechess.loginAndVip.wechatpay.WechatPayTools;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VipActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.vip1)
    View vip1;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.price1)
    TextView price1;
    @BindView(R.id.originalPrice1)
    TextView originalPrice1;
    @BindView(R.id.vip2)
    View vip2;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.price2)
    TextView price2;
    @BindView(R.id.originalPrice2)
    TextView originalPrice2;
    @BindView(R.id.vip3)
    View vip3;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.price3)
    TextView price3;
    @BindView(R.id.originalPrice3)
    TextView originalPrice3;
    @BindView(R.id.payWechat)
    ImageView payWechat;
    @BindView(R.id.payAli)
    ImageView payAli;
    @BindView(R.id.payPrice)
    TextView payPrice;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.vipDes)
    TextView vipDes;

    /**
     * Name of the chosen plan. It must equal a server product name, because findSelectedPrice
     * matches on it and VipTypeMapper turns it into the vipType used in updateVip and in the
     * fallback record.
     */
    String selectedVipType;

    /**
     * Goods from the price query. addAll appends on every load, and binding happens only when the
     * list holds exactly three.
     */
    private ArrayList<VipGoodsModel> vipGoodsList = new ArrayList<>();

    /**
     * Update tries left, shared with UpdateVipObserver, which decrements it before each delayed
     * retry. Only payWithWechat resets it to 3.
     */
    int retryLeft = 3;

    @Override
    protected int getLayoutId() {
        return R.layout.login_vipactivity;
    }

    @Override
    protected void init() {
        topBar.setTitle("会员中心");
        vipDes.setText(getString(R.string.app_name) + "会员");
        // Takes the first child of the top bar's title container as the title view so it can be
        // recolored black. The cast throws if that child is not a QMUIQQFaceView.
        QMUIQQFaceView mTextView = (QMUIQQFaceView) topBar.getTopBar().getTitleContainerView().getChildAt(0);
        mTextView.setTextColor(getResources().getColor(R.color.black));
        topBar.addLeftImageButton(R.mipmap.login_backicon, R.id.topbar_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VipActivity.this.finish();
            }
        });
        // The right button opens PrivacyActivity with argument 2 to show the purchase notice.
        Button button = topBar.addRightTextButton("购买须知", R.id.topbar_right_btn);
        button.setTextColor(Color.parseColor("#FF8D1D"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyActivity.start(VipActivity.this, 2);
            }
        });

        // Falls back to the username when the nickname is null or empty.
        String nickName = UserManager.getInstance().getCurrentUser().getNickName();
        if (nickName == null || nickName.isEmpty()) {
            tvNickname.setText(UserManager.getInstance().getCurrentUser().getUsername());
        } else {
            tvNickname.setText(nickName);
        }
        //初始化ui
        selectedVipType = "永久会员";
        // The permanent plan starts selected, matching vip1. payPrice stays unfilled until
        // bindVipGoods writes it.
        vip1.setSelected(true);
        // Strikes through the original prices so they read as the old price next to the current
        // one.
        originalPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        originalPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //默认选中微信支付
        payWechat.setImageResource(R.mipmap.login_vip_wechat_pay_sel);
        // WeChat Pay starts selected, and payByWechat is set to true so it agrees with the icons.
        payAli.setImageResource(R.mipmap.login_vip_ali_pay_nor);
        payWechat.setVisibility(View.VISIBLE);
        payAli.setVisibility(View.VISIBLE);
        payByWechat = true;
        payWechat.setEnabled(true);
        payAli.setEnabled(true);

        // Runs last because bindVipGoods writes the pay label for the default selection set above.
        loadVipPrices();
    }

    /**
     * Shows loading and posts the price query, with RxLife tying the subscription to this
     * activity's lifecycle. An error, an empty list or a list that is not exactly three goods
     * leads to the failure dialog. A valid 200 reply binds the goods to the cards.
     */
    private void loadVipPrices() {
        showLoading("请稍后...");
        RxHttpFormParam request = RxHttp.postForm("api/queryVipPriceByKey");
        request.add("key", "YOUR_WECHAT_APP_ID");
        request.asClass(VipConfigModel.class).to(RxLife.to(this)).subscribe(new DisposableObserver<VipConfigModel>() {
            @Override
            public void onError(Throwable e) {
                hideLoading();
                showLoadFailedDialog();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(VipConfigModel vipResultModel) {
                if (vipResultModel.getCode() == 200) {
                    List<VipGoodsModel> objList = vipResultModel.getObj();
                    if (objList.isEmpty()) {
                        showLoadFailedDialog();
                    } else {
                        vipGoodsList.addAll(objList);
                        if (vipGoodsList.size() == 3) {
                            bindVipGoods();
                        } else {
                            showLoadFailedDialog();
                        }
                    }
                    hideLoading();
                }
            }
        });
    }

    /**
     * Joins epoch milliseconds, a four-digit random number and the channel string with
     * underscores. Math.random() lies in [0,1), so (r*9+1)*1000 lies in [1000,10000) and the cast
     * gives 1000 to 9999; for example, r = 0.5 gives 5500.
     */
    private String createOrderNo() {
        //当前时间戳毫秒数-随机4位数-渠道号
        int rmdm = (int) ((Math.random() * 9 + 1) * 1000);
        long time = System.currentTimeMillis();
        return time + "_" + rmdm + "_" + getString(R.string.channel);
    }

    /**
     * True while WeChat Pay is the chosen method. The two pay icons set it, and submit reads it.
     */
    private boolean payByWechat = true;
    @OnClick(value = {R.id.payWechat, R.id.payAli, R.id.submit, R.id.vipLayout1, R.id.vipLayout2, R.id.vipLayout3})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.payWechat:
                payByWechat = true;
                payWechat.setImageResource(R.mipmap.login_vip_wechat_pay_sel);
                payAli.setImageResource(R.mipmap.login_vip_ali_pay_nor);
                break;
            case R.id.payAli:
                payByWechat = false;
                payWechat.setImageResource(R.mipmap.login_vip_wechat_pay_nor);
                payAli.setImageResource(R.mipmap.login_vip_ali_pay_sel);
                break;
            // Submit stops with a tip if the user is already VIP; otherwise it looks up the
            // selected plan's price string.
            case R.id.submit:
                boolean vip = UserManager.getInstance().isVip();
                if (vip) {
                    showNormalTip(topBar, "您已经是会员了");
                    return;
                }
                String vipPrice = findSelectedPrice();
                // An empty or null price means the goods have not loaded or none has the selected
                // name.
                if (TextUtils.isEmpty(vipPrice)) {
                    showErrorTip(topBar, "会员数据加载失败");
                } else {
                    // Integer.parseInt needs a whole-number price. WeChat receives the price times
                    // 100, while Alipay receives it unchanged, so "68" becomes 6800 and 68.
                    if (payByWechat) {
                        int amount = Integer.parseInt(vipPrice);
                        payWithWechat(amount * 100);
                    } else {
                        int amount = Integer.parseInt(vipPrice);
                        payWithAlipay(amount);
                    }
                }
                break;
            // Each plan card sets selectedVipType, writes the pay label from that card's displayed
            // price and marks only itself as selected.
            case R.id.vipLayout1:
                selectedVipType = "永久会员";
                payPrice.setText("支付" + price1.getText() + "开通永久会员");
                vip1.setSelected(true);
                vip2.setSelected(false);
                vip3.setSelected(false);
                vip1.setBackgroundResource(R.drawable.vip_price_check);
                vip2.setBackgroundResource(R.drawable.vip_price_normal);
                vip3.setBackgroundResource(R.drawable.vip_price_normal);
                break;
            case R.id.vipLayout2:
                selectedVipType = "年度会员";
                payPrice.setText("支付" + price2.getText() + "开通年度会员");
                vip1.setSelected(false);
                vip2.setSelected(true);
                vip3.setSelected(false);
                vip1.setBackgroundResource(R.drawable.vip_price_normal);
                vip2.setBackgroundResource(R.drawable.vip_price_check);
                vip3.setBackgroundResource(R.drawable.vip_price_normal);
                break;
            case R.id.vipLayout3:
                selectedVipType = "月度会员";
                payPrice.setText("支付" + price3.getText() + "开通月度会员");
                vip1.setSelected(false);
                vip2.setSelected(false);
                vip3.setSelected(true);
                vip1.setBackgroundResource(R.drawable.vip_price_normal);
                vip2.setBackgroundResource(R.drawable.vip_price_normal);
                vip3.setBackgroundResource(R.drawable.vip_price_check);
                break;
        }
    }

    /**
     * Builds the WeChat order with the selected card's plan name plus the app name, the amount and
     * the package name, and finishes with a toast if no plan matches. It then resets retryLeft and
     * starts the unified order. PayCallback carries orderNo so a successful payment updates this
     * same order.
     */
    private void payWithWechat(int amount) {
        String orderNo = createOrderNo();
        if (TextUtils.isEmpty(orderNo)) {
            finish();
            Toast.makeText(this, "请重新登录", Toast.LENGTH_SHORT).show();
            return;
        }
        WechatModel wechatModel = null;
        if (selectedVipType.equals("永久会员")) {
            wechatModel = new WechatModel(orderNo,
                    String.valueOf(amount),
                    name1.getText().toString() + "-" + getString(R.string.app_name),
                    getAppPackageName(),
                    "https://www.baidu.com/");
        } else if (selectedVipType.equals("年度会员")) {
            wechatModel = new WechatModel(orderNo,
                    String.valueOf(amount),
                    name2.getText().toString() + "-" + getString(R.string.app_name),
                    getAppPackageName(),
                    "https://www.baidu.com/");
        } else if (selectedVipType.equals("月度会员")) {
            wechatModel = new WechatModel(orderNo,
                    String.valueOf(amount),
                    name3.getText().toString() + "-" + getString(R.string.app_name),
                    getAppPackageName(),
                    "https://www.baidu.com/");
        }
        if (wechatModel == null) {
            finish();
            Toast.makeText(this, "会员信息获取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // This loading state is cleared later by PayResultTask on failure or by UpdateVipObserver
        // once the update settles.
        showLoading("正在支付，请稍后...");
        retryLeft = 3;
        WechatPayTools.wechatPayUnifyOrder(this, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_MCH_ID", "YOUR_WECHAT_API_KEY", wechatModel, new PayCallback(this, orderNo));
    }

    /**
     * Reads the package name through the package manager and returns null if the lookup throws.
     */
    private String getAppPackageName() {
        try {
            return App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0).packageName;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Posts the current user's username and password, the mapped vipType and orderNo.
     * UpdateVipObserver handles the reply and retries. It is called after payment succeeds by
     * either method and again from the retry tasks, always with that payment's order number.
     */
    final void updateVip(final String orderNo) {
        RxHttpFormParam request = RxHttp.postForm("api/updateVip");
        request.add("appid", "YOUR_LOGIN_APP_ID");
        request.add("username", UserManager.getInstance().getCurrentUser().getUsername());
        request.add("psw", UserManager.getInstance().getCurrentUser().getPassword());
        request.add("vipType", VipTypeMapper.getVipType(selectedVipType));
        request.add("orderNo", orderNo);
        request.asClass(ApiModel.class).to(RxLife.to(this)).subscribe(new UpdateVipObserver(this, orderNo));
    }

    /**
     * Builds and signs the Alipay order parameters, joins the parameter string and the signature
     * with "&", and runs AlipayPayTask with a result listener.
     */
    private void payWithAlipay(int amount) {
        String orderNo = createOrderNo();

        if (TextUtils.isEmpty(orderNo)) {
            finish();
            Toast.makeText(this, "请重新登录", Toast.LENGTH_SHORT).show();
            return;
        }

        String appid = "YOUR_ALIPAY_APP_ID";
        boolean rsa2 = true;
        String packageName = App.getContext().getPackageName();
        String orderPrice = String.valueOf(amount);
        String subject = getString(R.string.app_name);
        // Appends the selected plan's name to the app name. If no branch matches, the subject
        // stays the app name alone.
        if (selectedVipType == "永久会员") {
            subject = subject + "-" + name1.getText().toString();
        } else if (selectedVipType == "年度会员") {
            subject = subject + "-" + name2.getText().toString();
        } else if (selectedVipType == "月度会员") {
            subject = subject + "-" + name3.getText().toString();
        }
        // One parameter map feeds both the order string and the signature, so the signature covers
        // exactly the values sent.
        Map<String, String> params = AlipaySigner.buildOrderParamMap(appid, rsa2, packageName, orderPrice, subject, orderNo);
        String orderParam = AlipaySigner.buildOrderParam(params);
        String sign = AlipaySigner.getSign(params, "YOUR_ALIPAY_PRIVATE_KEY", rsa2);

        final String orderInfo = orderParam + "&" + sign;

        showLoading("正在支付，请稍后...");
        AlipayPayTask alipayPayTask = new AlipayPayTask(this);
        alipayPayTask.setOrderInfo(orderInfo);
        alipayPayTask.setListener(new PayResultListener() {
            @Override
            public void onResult(String resultCode, String resultStatus, String memo) {
                // "9000" goes on to updateVip with this order, "6001" shows a cancel tip, and any
                // other code shows a failure tip. The last two cases clear loading.
                if ("9000".equals(resultCode)) {
                    updateVip(orderNo);
                } else if ("6001".equals(resultCode)) {
                    hideLoading();
                    showErrorTip(topBar, "支付取消");
                } else {
                    hideLoading();
                    showErrorTip(topBar, "支付失败");
                }
            }

        });
        alipayPayTask.setShowLoading(true);
        alipayPayTask.pay();
    }

    /**
     * Linear search for the good whose product name equals selectedVipType. It returns that good's
     * price string, or null when none matches.
     */
    private String findSelectedPrice() {
        for (int i = 0; i < vipGoodsList.size(); i++) {
            VipGoodsModel model = vipGoodsList.get(i);
            if (selectedVipType.equals(model.getProductName())) {
                return model.getProductPrice();
            }
        }
        return null;
    }

    /**
     * Fills each card from the good with the matching product name and skips goods with other
     * names. For example, price "68" shows "¥68" on the card, and for the selected plan the pay
     * label reads "支付¥68" followed by the plan text.
     */
    private void bindVipGoods() {
        for (int i = 0; i < vipGoodsList.size(); i++) {
            VipGoodsModel temp = vipGoodsList.get(i);
            if (temp.getProductName().equals("永久会员")) {
                name1.setText(temp.getProductName());
                price1.setText("¥" + temp.getProductPrice());
                originalPrice1.setText("¥" + temp.getProductOriginalPrice());
            } else if (temp.getProductName().equals("年度会员")) {
                name2.setText(temp.getProductName());
                price2.setText("¥" + temp.getProductPrice());
                originalPrice2.setText("¥" + temp.getProductOriginalPrice());
            } else if (temp.getProductName().equals("月度会员")) {
                name3.setText(temp.getProductName());
                price3.setText("¥" + temp.getProductPrice());
                originalPrice3.setText("¥" + temp.getProductOriginalPrice());
            }
        }
        if (selectedVipType.equals("永久会员")) {
            payPrice.setText("支付" + price1.getText() + "开通永久会员");
        } else if (selectedVipType.equals("年度会员")) {
            payPrice.setText("支付" + price2.getText() + "开通年度会员");
        } else if (selectedVipType.equals("月度会员")) {
            payPrice.setText("支付" + price3.getText() + "开通月度会员");
        }
    }

    /**
     * Final step both when the server confirms and when the membership is recorded locally after
     * the tries run out. It saves the user, sets AdConfig.adDisabled, returns RESULT_OK and
     * finishes.
     */
    final void onVipOpened(User user) {
        Toast.makeText(this, "会员开通成功", Toast.LENGTH_SHORT).show();
        UserManager.getInstance().saveUser(user);
        AdConfig.adDisabled = true;

        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The dialog cannot be cancelled, so the user must choose exit, which finishes the activity,
     * or retry, which reruns loadVipPrices.
     */
    private void showLoadFailedDialog() {
        new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("会员数据加载失败")
                .setCancelable(false)
                .addAction("退出", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .addAction(0, "重试", 0,
                        new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                loadVipPrices();
                            }
                        })

                .create(R.style.QMUI_Dialog)
                .show();
    }

}
