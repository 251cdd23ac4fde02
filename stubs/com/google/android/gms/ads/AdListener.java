// Stand-in for the Google Mobile Ads SDK: ad listener given to AdLoader.Builder.withAdListener.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
