/*
 * Shows an IronSource interstitial as soon as one reports ready, at the placement read from the
 * anime details activity's settings. Every other interstitial event, including load and show
 * failures, is received and ignored.
 */
package app.details;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.megaflix.ui.animes.AnimeDetailsActivity;

public class InterstitialAdListener2 implements InterstitialListener {
    public final AnimeDetailsActivity activity;

    public InterstitialAdListener2(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement is read from settings when the ready callback fires, not when the listener
        // is built.
        IronSource.showInterstitial(activity.settingsManager.getSettings().getIronSourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {

    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onInterstitialAdClicked() {

    }
}
