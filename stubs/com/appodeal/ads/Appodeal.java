// Stand-in for the Appodeal SDK: static ad calls; answers on the main looper, no network; with no
// connected network on the device, an interstitial fails to load.
package com.appodeal.ads;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int REWARDED_VIDEO = 128;
    private static RewardedVideoCallbacks rewarded;
    private static InterstitialCallbacks interstitial;

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewarded = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitial = callbacks;
    }

    // Reports the ad of that type loaded, or an interstitial failed when the device is offline.
    public static void cache(Activity activity, int adType) {
        NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        post(() -> {
            if (adType == REWARDED_VIDEO && rewarded != null) rewarded.onRewardedVideoLoaded(false);
            if (adType == INTERSTITIAL && interstitial != null) {
                if (online) interstitial.onInterstitialLoaded(false); else interstitial.onInterstitialFailedToLoad();
            }
        });
    }

    // Shows the ad: a rewarded video finishes (rewards) and closes; an interstitial shows and closes.
    // The callbacks are read when the post runs, so those set just after show() hear it.
    public static void show(Activity activity, int adType) {
        post(() -> {
            if (adType == REWARDED_VIDEO && rewarded != null) {
                rewarded.onRewardedVideoShown();
                rewarded.onRewardedVideoFinished(1, "reward");
                rewarded.onRewardedVideoClosed(true);
            } else if (adType == INTERSTITIAL && interstitial != null) {
                interstitial.onInterstitialShown();
                interstitial.onInterstitialClosed();
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
