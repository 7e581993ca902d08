/*
 * Robolectric tests of the home screen. The first test starts MainActivity and checks the loading
 * dialog's message. It then runs the main looper until the dialog closes and checks the tab and
 * banner texts and that tapping the third tab turns the pager. The second test stores a VIP user
 * before anything starts and checks that no banner text appears.
 */
package com.melrivel.chinesechess;

import static com.melrivel.chinesechess.TestSupport.texts;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.view.ViewGroup;

import com.melrivel.chinesechess.loginAndVip.model.User;
import com.melrivel.chinesechess.util.SdkInitializer;
import com.melrivel.chinesechess.util.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithThreeTabsAndTheBannerAndClosesTheLoadingDialog() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Read straight after setup(), before the looper runs on, so the latest dialog is the one
        // opened during start-up.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("正在初始化资源，请稍后...", shadowOf(loading).getMessage().toString());
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("对弈", "教学", "我的"), texts(activity.findViewById(R.id.tabs)));
        assertEquals(List.of("广告"), texts(activity.findViewById(R.id.bannerView)));
        // a tap on the last tab turns the pager to 我的
        TestSupport.click(((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(2));
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertTrue(((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(2).isSelected());
    }

    @Test
    public void aVipUserSeesNoBanner() {
        User vip = new com.google.gson.Gson().fromJson("{username:'vipuser',isVip:1}", User.class);
        UserManager.getInstance().saveUser(vip);
        // The user is saved first, so the initializer and the activity, which both run afterwards,
        // find a VIP user already stored.
        SdkInitializer.init(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This searches the whole window rather than bannerView, so 广告 must be absent anywhere on
        // screen.
        assertFalse(texts(activity.getWindow().getDecorView()).contains("广告"));
    }
}
