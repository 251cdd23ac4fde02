// Stand-in for the Smaato SDK VAST player presenter: video, companion and icon clicks open their url
// (CallbackAdapter kinds 14, 15 and 16).
package com.smaato.sdk.video.vast.player;

import android.content.Context;
import android.view.View;

import com.smaato.sdk.core.deeplink.UrlLauncher;

import java.lang.ref.WeakReference;

import app.viewmodel.bindings.CallbackAdapter;

public final class VastVideoPlayerPresenter {
    public final Context context;
    public WeakReference<View> vastVideoPlayerViewReference = new WeakReference<>(null);

    public VastVideoPlayerPresenter(Context context) {
        this.context = context;
    }

    public void onVideoClicked(String url) {
        ComponentClickHandler.onComponentClick(url, new CallbackAdapter(new VastVideoPlayerPresenter$a(this)));
    }

    public void onCompanionClicked(String url) {
        ComponentClickHandler.onComponentClick(url, new CallbackAdapter(new VastVideoPlayerPresenter$b(this)));
    }

    public void onIconClicked(String url) {
        ComponentClickHandler.onComponentClick(url, new CallbackAdapter(new VastVideoPlayerPresenter$c(this)));
    }

    public void handleLauncher(UrlLauncher launcher) {
        launcher.launchUrl(context, () -> { }, () -> { });
    }

    public static void access$500(VastVideoPlayerPresenter presenter, UrlLauncher launcher) {
        presenter.handleLauncher(launcher);
    }
}
