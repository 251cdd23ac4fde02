// Stand-in for the Facebook Audience Network SDK: a native ad with plain stand-in texts; loads on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> config.listener.onAdLoaded(this));
    }

    public float getAspectRatio() { return 1.91f; }
    public String getAdvertiserName() { return "Advertiser"; }
    public String getAdBodyText() { return "Sponsored text"; }
    public String getAdSocialContext() { return "Sponsored"; }
    public String getAdCallToAction() { return "Open"; }
    public boolean hasCallToAction() { return true; }

    // The stand-in tracks no clicks or impressions; the registered media view plays on the main looper.
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        new Handler(Looper.getMainLooper()).post(mediaView::play);
    }

    public void unregisterView() {
    }

    // Builder and built config in one.
    public static class NativeLoadAdConfig {
        private NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
