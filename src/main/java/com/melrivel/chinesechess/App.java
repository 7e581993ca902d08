/*
 * Application subclass that runs once per process. attachBaseContext installs MultiDex, then
 * onCreate stores the instance in a static field for getContext and starts the database,
 * swipe-back, SDK, utility and analytics libraries in that order.
 */
package com.melrivel.chinesechess;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.melrivel.chinesechess.util.SdkInitializer;
import com.umeng.commonsdk.UMConfigure;

import androidx.multidex.MultiDex;

import org.litepal.LitePal;

public class App extends Application {

    private static Context appContext;

    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load during startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = this;
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        SdkInitializer.init(this);
        Utils.init(this);
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", getString(R.string.channel));

    }
}
