// Stand-in for the Appnext SDK: a rewarded video; shown like the interstitial, plus video-ended before close.
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnVideoEnded;

public class RewardedVideo extends Interstitial {
    private OnVideoEnded videoEnded;

    public RewardedVideo(Context context, String placementId) {
        super(context, placementId);
    }

    public void setOnVideoEndedCallback(OnVideoEnded c) {
        videoEnded = c;
    }

    @Override
    protected void onShown() {
        if (videoEnded != null) videoEnded.videoEnded();
    }
}
