/*
 * Tests registration and login through the real screens against the local servers. Both helpers
 * fill the fields, tap the button and wait for the first toast, which ends either a local check or
 * the server's answer. The servers keep accounts for the whole run, so each test registers its own
 * names. The tests check the stored current user, logout, wrong and right passwords, a taken name,
 * a short account, and WeChat login with WeChat absent.
 */
package com.melrivel.chinesechess.loginAndVip.ui;

import static com.melrivel.chinesechess.TestSupport.click;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;

import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.TestSupport;
import com.melrivel.chinesechess.util.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void servers() throws Exception {
        TestSupport.startServers();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Registers through the register screen and waits for the answer. */
    static RegisterActivity register(String name, String password) throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.et_account, name);
        type(activity, R.id.et_pass, password);
        type(activity, R.id.et_pass1, password);
        // The agreement must be ticked, or the tap stops at the 请阅读并勾选用户协议 toast, as the WeChat
        // test shows for its own screen.
        click(activity.findViewById(R.id.agreeLayout));
        // Earlier toasts are cleared, so waitFor only ends on the answer to this tap.
        ShadowToast.reset();
        click(activity.findViewById(R.id.register));
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return activity;
    }

    private static String login(String name, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_account, name);
        type(activity, R.id.et_pass, password);
        ShadowToast.reset();
        click(activity.findViewById(R.id.login));
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registerLogOutAndLogInAgain() throws Exception {
        // The register screen closes itself on success, and the new user becomes the current user.
        assertTrue(register("player01", "secret1").isFinishing());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("player01", UserManager.getInstance().getCurrentUser().getUsername());

        // UserActivity shows the current user that registration stored.
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        assertEquals("player01", user.username.getText().toString());
        click(user.findViewById(R.id.logout));
        assertFalse(UserManager.getInstance().isLoggedIn());

        // Tried while logged out; only the right password logs back in.
        assertEquals("账号或密码错误", login("player01", "wrong12"));
        assertEquals("登录成功", login("player01", "secret1"));
        assertTrue(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void registerRejectsATakenNameAndAShortAccount() throws Exception {
        register("player02", "secret2");
        // The first register of player02 already stored it, so this one is refused and the screen
        // stays open.
        assertFalse(register("player02", "secret2").isFinishing());
        assertEquals("账号已存在", ShadowToast.getTextOfLatestToast());
        // abc has 3 characters, below the 6-character minimum.
        register("abc", "secret2");
        assertEquals("账号的长度不能少于6个字符", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatLoginNeedsTheAgreementAndFailsWithoutWechat() throws Exception {
        LoginMiddleActivity activity = Robolectric.buildActivity(LoginMiddleActivity.class).setup().get();
        // Tapped before the agreement is ticked.
        click(activity.wechat);
        assertEquals("请阅读并勾选用户协议", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.agreeLayout));
        click(activity.wechat);
        // Robolectric has no WeChat app, so even with the agreement ticked the attempt ends in
        // 登录失败.
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
    }
}
