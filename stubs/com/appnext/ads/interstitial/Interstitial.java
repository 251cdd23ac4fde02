// Stand-in for the Appnext SDK: an interstitial; answers on the main looper, no network.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public class Interstitial {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private OnAdLoaded loaded;
    private OnAdOpened opened;
    private OnAdClosed closed;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded c) { loaded = c; }
    public void setOnAdOpenedCallback(OnAdOpened c) { opened = c; }
    public void setOnAdClosedCallback(OnAdClosed c) { closed = c; }
    // The stand-in is never clicked and never fails.
    public void setOnAdClickedCallback(OnAdClicked c) { }
    public void setOnAdErrorCallback(OnAdError c) { }

    // Callbacks are read when the post runs, so those set just after loadAd/showAd hear it.
    public void loadAd() {
        main.post(() -> {
            if (loaded != null) loaded.adLoaded(placementId, AppnextAdCreativeType.VIDEO);
        });
    }

    public void showAd() {
        main.post(() -> {
            if (opened != null) opened.adOpened();
            onShown();
            if (closed != null) closed.onAdClosed();
        });
    }

    protected void onShown() {
    }
}
