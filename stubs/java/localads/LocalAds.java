// Stand-in for an ad service, which is not rebuilt: a banner is a plain view with the word 广告, and an
// interstitial or rewarded ad reports at once that it was shown and closed (a rewarded one, that it was earned).
package localads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class LocalAds {

    public interface Listener {
        default void onShown() {
        }

        default void onRewarded() {
        }

        default void onClosed() {
        }
    }

    public static View banner(Activity activity) {
        TextView banner = new TextView(activity);
        banner.setText("广告");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setMinHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        return banner;
    }

    public static void showInterstitial(Activity activity, Listener listener) {
        listener.onShown();
        listener.onClosed();
    }

    public static void showRewarded(Activity activity, Listener listener) {
        listener.onShown();
        listener.onRewarded();
        listener.onClosed();
    }
}
