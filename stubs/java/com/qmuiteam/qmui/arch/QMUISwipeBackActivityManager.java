// Stand-in for QMUI's QMUISwipeBackActivityManager: keeps the application; swipe-back is not part of this stand-in.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class QMUISwipeBackActivityManager {

    static Application application;

    public static void init(Application app) {
        application = app;
    }
}
