/*
 * Checks the screens reached from the 我的 tab. Each row must start the right activity with the
 * right extras, and the agreement screen must show its title and text. The about page's QQ link
 * must toast when no app can take its intent, and the feedback form must toast and empty its
 * fields after submitting. Started activities are not run by Robolectric, so each captured intent
 * is either checked or replayed into a new activity.
 */
package com.melrivel.chinesechess.activty;

import static com.melrivel.chinesechess.TestSupport.click;
import static com.melrivel.chinesechess.TestSupport.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melrivel.chinesechess.MainActivity;
import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.loginAndVip.ui.LoginMiddleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Test
    public void myPageRowsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 2 is the third tab, 我的. Its rows are then found by id in the main activity's own
        // view tree.
        click(((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(2));
        // In a fresh app no user is logged in, so the login row offers 登录/注册.
        assertTrue(texts(main.findViewById(R.id.login)).contains("登录/注册"));
        click(main.findViewById(R.id.layoutAbout));
        // getNextStartedActivity removes the intent it returns, so each row's check sees only the
        // start that its own click caused.
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.layoutAgreement));
        Intent policy = shadowOf(main).getNextStartedActivity();
        // The -1 default makes a missing extra fail the assertion instead of passing silently.
        assertEquals(1, policy.getIntExtra("type", -1));
        // The captured intent is replayed into a new PrivacyActivity, because the click itself
        // only records the start.
        PrivacyActivity agreement = Robolectric.buildActivity(PrivacyActivity.class, policy).setup().get();
        assertTrue(texts(agreement.topBar).contains("用户协议"));
        assertEquals(agreement.getString(R.string.agreement_text), agreement.content.getText().toString());
        click(main.findViewById(R.id.vipCenter));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginMiddleActivity.class.getName(), login.getComponent().getClassName());
        // With no user logged in, the VIP row leads to LoginMiddleActivity rather than straight to
        // a VIP screen, and it carries isBuy.
        assertTrue(login.getBooleanExtra("isBuy", false));
    }

    @Test
    public void aboutTapWithoutQqToasts() {
        // as on a phone, an intent that nothing handles throws
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(texts(about.getWindow().getDecorView()).contains("V2.4"));
        click(about.findViewById(R.id.tvKefu));
        // The thrown ActivityNotFoundException does not escape the click, so the about page
        // catches it and shows this toast instead.
        assertEquals("请检查是否安装了QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackSubmitClearsTheFields() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.etContent)).setText("好玩");
        ((EditText) feedback.findViewById(R.id.etTel)).setText("123");
        click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The two texts are joined, so one empty string means both fields were cleared.
        assertEquals("", feedback.etContent.getText().toString() + feedback.etTel.getText());
    }
}
