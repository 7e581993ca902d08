// Stand-in for UMeng's analytics set-up: the analytics service is not rebuilt, so pre-init does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void preInit(Context context, String appKey, String channel) {
    }
}
