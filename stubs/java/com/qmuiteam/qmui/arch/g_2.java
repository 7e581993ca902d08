// Stand-in for QMUI's QMUISwipeBackActivityManager: keeps the application; swipe-back is not part of this stand-in.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public class g_2 {

    static Application application;

    /** init */
    public static void d(Application app) {
        application = app;
    }
}
