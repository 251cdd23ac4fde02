// Stand-in for the Vungle SDK: loads and plays ads on the main looper, no network. Its callbacks are
// the obfuscated dg.l_2 (load) and dg.n_2 (play); errors are fg.a_2.
package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;

public class Vungle {
    public static void loadAd(String placementId, dg.l_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoad(placementId));
    }

    // Starts, is viewed, rewards, then ends completed.
    public static void playAd(String placementId, AdConfig config, dg.n_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
            callback.onAdRewarded(placementId);
            callback.onAdEnd(placementId, true, false);
            callback.onAdEnd(placementId);
        });
    }
}
