/*
 * Gives screens a showAd call that shows an interstitial ad unless ads are off; the empty listener
 * ignores the ad's callbacks.
 */
package com.melrivel.chinesechess.ad;

import com.melrivel.chinesechess.base.BaseActivity;

import localads.LocalAds;

/**
 * A screen that can show an interstitial ad.
 */
public abstract class AdActivity extends BaseActivity {

    protected void showAd() {
        if (!AdConfig.adDisabled) {
            LocalAds.showInterstitial(this, new LocalAds.Listener() { });
        }
    }
}
