/*
 * Sets RxHttp's base URL from resources and turns ads off when the stored user is VIP. Both values
 * are read once at this call, so the ad setting reflects the user stored at start-up.
 */
package com.melrivel.chinesechess.util;

import android.app.Application;

import com.melrivel.chinesechess.R;
import com.melrivel.chinesechess.ad.AdConfig;

import rxhttp.wrapper.param.RxHttp;

/**
 * Start-up settings: the server's base URL and whether ads are off.
 */
public class SdkInitializer {

    public static void init(Application app) {
        RxHttp.baseUrl = app.getString(R.string.server_url);
        AdConfig.adDisabled = UserManager.getInstance().isVip();
    }
}
