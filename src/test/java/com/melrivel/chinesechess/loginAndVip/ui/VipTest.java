/*
 * Tests the VIP purchase screen against the local servers. A freshly registered user opens it and
 * the prices load from the server. After a plan is picked, WeChat pay, Alipay's default unpaid
 * answer, and a paid answer forced with PayTask.answerNext are tried in turn. A base URL that
 * cannot be reached checks the load-failure dialog.
 */
package com.melrivel.chinesechess.loginAndVip.ui;

import static com.melrivel.chinesechess.TestSupport.click;
import static com.melrivel.chinesechess.TestSupport.texts;
import static org.junit.Assert.*;

import com.alipay.sdk.app.PayTask;
import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.TestSupport;
import com.melrivel.chinesechess.ad.AdConfig;
import com.melrivel.chinesechess.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rxhttp.wrapper.param.RxHttp;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Before
    public void servers() throws Exception {
        TestSupport.startServers();
    }

    private static VipActivity open() throws Exception {
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        // price1 stays empty until the prices arrive, so its text marks the end of loading.
        TestSupport.waitFor(() -> activity.price1.getText().length() > 0);
        return activity;
    }

    private static String submit(VipActivity activity) throws Exception {
        ShadowToast.reset();
        click(activity.findViewById(R.id.submit));
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void paymentsEndUnpaidUntilAlipayAnswersPaid() throws Exception {
        // Registers first, so that a user is logged in when the screen opens.
        AccountTest.register("vipbuyer", "secret3");
        VipActivity activity = open();
        assertEquals("¥68", activity.price1.getText().toString());
        click(activity.findViewById(R.id.vipLayout3));
        assertEquals("支付¥12开通月度会员", activity.payPrice.getText().toString());

        // WeChat pay is the choice until payAli is tapped. With no WeChat app present, it stops at
        // this toast.
        assertEquals("请先安装微信", submit(activity));
        click(activity.payAli);
        // The Alipay stub answers 4000 unless told otherwise, which the screen reports as 支付失败.
        assertEquals("支付失败", submit(activity));

        // 9000 is the status taken as paid.
        PayTask.answerNext("9000");
        assertEquals("会员开通成功", submit(activity));
        // Success closes the screen, marks the user as VIP and turns ads off.
        assertTrue(activity.isFinishing() && UserManager.getInstance().isVip() && AdConfig.adDisabled);
        // A fresh screen opened for a VIP refuses another purchase.
        assertEquals("您已经是会员了", submit(open()));
    }

    @Test
    public void aFailedPriceLoadOffersExitAndRetry() throws Exception {
        AccountTest.register("vipbuyer2", "secret4");
        // No server answers on port 9 here, so the price request fails. baseUrl is static and
        // stays changed for later code on the same class loader.
        RxHttp.baseUrl = "http://127.0.0.1:9/";
        Robolectric.buildActivity(VipActivity.class).setup();
        // The failure path shows a QMUIDialog, and ShadowDialog reports the most recently shown
        // dialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.qmuiteam.qmui.widget.dialog.QMUIDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(java.util.List.of("会员数据加载失败", "退出", "重试")));
    }
}
