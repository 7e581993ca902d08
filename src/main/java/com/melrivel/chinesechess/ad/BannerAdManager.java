/*
 * Provides one shared manager, used in order: setActivity, then loadAd to create a banner for that
 * activity, then showBanner to place the banner in a container.
 */
package com.melrivel.chinesechess.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import localads.LocalAds;

/**
 * Loads a banner for the current activity and puts it into a container.
 */
public class BannerAdManager {

    private static final BannerAdManager INSTANCE = new BannerAdManager();

    private Activity activity;
    private View banner;

    public static BannerAdManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(boolean autoShow) {
        banner = LocalAds.banner(activity);
    }

    public void showBanner(FrameLayout container) {
        if (banner == null) {
            return;
        }
        // A view may have only one parent, so the banner is removed from any earlier container
        // before it is added here.
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        container.removeAllViews();
        container.addView(banner);
    }
}
