/*
 * Shows fixed messages as short toasts through showToast. showNoStream and showPremiumOnly forward
 * to showNoStreams and showPremiumRequired, so each pair shows the same text.
 */
package util;

import android.content.Context;
import android.widget.Toast;

/** The app's short messages. */
public final class ToastHelper {
    public static void showToast(Context context, String message) {
        // Every message uses the short duration, because every other method here ends in this
        // call.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showNoStreams(Context context) {
        showToast(context, "No streams available for this title");
    }

    public static void showNoStream(Context context) {
        showNoStreams(context);
    }

    public static void showPremiumRequired(Context context) {
        showToast(context, "Premium only: subscribe to watch this title");
    }

    public static void showPremiumOnly(Context context) {
        showPremiumRequired(context);
    }

    public static void showUnavailable(Context context) {
        showToast(context, "This title is unavailable");
    }

    public static void showWifiWarning(Context context) {
        showToast(context, "Wifi only is on: connect to a wifi network to play");
    }

    public static void showError(Context context) {
        showToast(context, "The ad could not be loaded");
    }
}
