// Stand-in for androidx MultiDex: the platform loads every dex file itself since API 21, so install does nothing.
package d.m;

import android.content.Context;

public class a {

    /** install */
    public static void l(Context context) {
    }
}
