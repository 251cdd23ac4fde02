// Stand-in for the Smaato SDK banner loader: plain, no network. load runs CallbackDispatcher kind 19 (settings),
// CallbackAdapter kind 2 (request -> presenter), then kind 18 on the main looper (show).
package com.smaato.sdk.banner.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdRequest;
import com.smaato.sdk.core.ad.AdSettings;
import com.smaato.sdk.flow.Action0;

import app.dispatch.CallbackDispatcher;
import app.viewmodel.bindings.CallbackAdapter;

public final class BannerViewLoader {
    public final BannerView bannerView;
    public AdPresenter presenter;

    public BannerViewLoader(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    public void load(String adSpaceId) {
        new CallbackDispatcher(this, new d_2()).invoke(new AdSettings(adSpaceId));
    }

    public static void o(BannerViewLoader loader, d_2 callback, AdSettings settings) {
        loader.presenter = (AdPresenter) new CallbackAdapter(callback).apply(new AdRequest(settings));
        Action0 show = new CallbackDispatcher(loader, loader.bannerView);
        new Handler(Looper.getMainLooper()).post(show::invoke);
    }

    public static Object y(d_2 callback, AdRequest request) {
        return new AdPresenter(request.adSettings.adSpaceId);
    }

    public static void A(BannerViewLoader loader, BannerView bannerView) {
        bannerView.presenter = loader.presenter;
        bannerView.setVisibility(View.VISIBLE);
    }

    // The loader's request callback.
    public static final class d_2 {
    }
}
