/*
 * Tests the teaching videos against the local servers. The teaching row opens a folder listing
 * that fills from the server, and tapping the first row starts SimplePlayer with an encoded URL.
 * The player's top-right button saves a favourite only once, and the favourites screen lists it
 * and replays the same URL. A folder with no videos hides its list.
 */
package com.melrivel.chinesechess.activty;

import static com.melrivel.chinesechess.TestSupport.click;
import static com.melrivel.chinesechess.TestSupport.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrivel.chinesechess.MainActivity;
import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Before
    public void servers() throws Exception {
        // Runs before each test. Once the servers are up, startServers returns without doing
        // anything.
        TestSupport.startServers();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Taps the first item of the list and returns the player intent it starts. */
    private static Intent tapFirst(Activity activity, View list) {
        // getChildAt(0) is the first laid-out row. These lists are not scrolled, so that row is
        // the first item.
        click(((androidx.recyclerview.widget.RecyclerView) list).getChildAt(0));
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), player.getComponent().getClassName());
        return player;
    }

    @Test
    public void teachingRowListsTheFolderAndFavouritesKeepAVideo() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.view1));
        OssVideosActivity videos = open(OssVideosActivity.class, shadowOf(main).getNextStartedActivity());
        // The rows arrive from the server off the main thread, so the test waits until both titles
        // are shown.
        TestSupport.waitFor(() -> texts(videos.list).size() == 2);
        assertEquals(List.of("第1课 棋盘与棋子", "第2课 基本杀法"), texts(videos.list));
        Intent play = tapFirst(videos, videos.list);
        // The folder and file names are percent-encoded on port 8090, with the space as %20 rather
        // than +.
        assertEquals("http://127.0.0.1:8090/video/%E8%B1%A1%E6%A3%8B%E6%95%99%E5%AD%A6/%E8%B1%A1%E6%A3%8B%E5%85%A5%E9%97%A8/"
                + "%E7%AC%AC1%E8%AF%BE%20%E6%A3%8B%E7%9B%98%E4%B8%8E%E6%A3%8B%E5%AD%90.mp4", play.getStringExtra("path"));

        SimplePlayer player = open(SimplePlayer.class, play);
        click(player.findViewById(R.id.topbar_right_btn));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A second tap on the same video only reports 已收藏, so the favourites hold no duplicates.
        click(player.findViewById(R.id.topbar_right_btn));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());

        // The favourites screen is opened without an intent because it needs no extras.
        CollectActivity collect = open(CollectActivity.class, null);
        // A single idle pass is enough here, unlike the folder listing, which needs waitFor.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of("第1课 棋盘与棋子"), texts(collect.list));
        // The favourite replays exactly the URL the folder list gave.
        assertEquals(play.getStringExtra("path"), tapFirst(collect, collect.list).getStringExtra("path"));
    }

    @Test
    public void anEmptyFolderHidesTheList() throws Exception {
        OssVideosActivity videos = open(OssVideosActivity.class,
                new Intent().putExtra("path", "video/象棋教学/残局系统教学"));
        // The test passes only once the list is GONE, not merely empty.
        TestSupport.waitFor(() -> videos.list.getVisibility() == View.GONE);
    }
}
