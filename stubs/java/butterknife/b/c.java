// Stand-in for ButterKnife's obfuscated view lookups: the same lookups as butterknife.internal.Utils.
package butterknife.b;

import android.view.View;

import butterknife.internal.Utils;

public class c extends Utils {

    /** findRequiredView */
    public static View b(View source, int id, String who) {
        return findRequiredView(source, id, who);
    }
}
