// Stand-in for QMUI's QMUIDisplayHelper: dp to px.
package e.d.a.p;

import android.content.Context;

public class e_2 {

    /** dp2px */
    public static int k(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
