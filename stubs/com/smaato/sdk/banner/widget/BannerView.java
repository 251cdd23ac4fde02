// Stand-in for the Smaato SDK banner view: loadAd shows the ad on the main looper through BannerViewLoader.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.smaato.sdk.core.ad.AdPresenter;

public final class BannerView extends FrameLayout {
    public AdPresenter presenter;

    public BannerView(Context context) {
        super(context);
    }

    public void loadAd(String adSpaceId) {
        new BannerViewLoader(this).load(adSpaceId);
    }
}
