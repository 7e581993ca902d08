/*
 * Gates a page's action behind a rewarded ad. Subclasses implement performAction, and
 * requestAction runs it at once when ads are off, otherwise only from the ad's onRewarded
 * callback.
 */
package com.melrivel.chinesechess.action;

import com.melrivel.chinesechess.ad.AdConfig;
import com.melrivel.chinesechess.base.BaseFragment;

import localads.LocalAds;

/**
 * A page whose actions may first show a rewarded ad.
 */
public abstract class ActionFragment extends BaseFragment {

    /** Runs performAction once the rewarded ad is earned, or at once with ads off. */
    protected void requestAction() {
        if (AdConfig.adDisabled) {
            performAction();
            return;
        }
        LocalAds.showRewarded(getActivity(), new LocalAds.Listener() {
            @Override
            public void onRewarded() {
                performAction();
            }
        });
    }

    /**
     * Runs the action without any ad, whatever the ad setting.
     */
    protected void requestDirectAction() {
        performAction();
    }

    protected abstract void performAction();
}
