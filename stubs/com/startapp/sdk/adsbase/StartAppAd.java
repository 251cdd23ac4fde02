// Stand-in for the StartApp SDK: a full-screen ad; answers on the main looper, no network.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public class StartAppAd extends Ad {
    public enum AdMode {
        REWARDED_VIDEO
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private VideoListener videoListener;
    private AdMode mode;

    public StartAppAd(Context context) {
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        this.mode = mode;
        // Always succeeds without a request, whatever the mode; the StartApp SDK fetches over the
        // network and can report onFailedToReceiveAd.
        main.post(() -> listener.onReceiveAd(this));
    }

    public void showAd() {
        showAd(null);
    }

    // Displays; a rewarded video completes; then hides.
    public void showAd(AdDisplayListener listener) {
        main.post(() -> {
            if (listener != null) listener.adDisplayed(this);
            if (mode == AdMode.REWARDED_VIDEO && videoListener != null) videoListener.onVideoCompleted();
            if (listener != null) listener.adHidden(this);
        });
    }
}
