package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.megaflix.data.local.entity.Media;

/**
 * Shows the interstitial as soon as it loads and starts the media once the user dismisses the ad,
 * or at once when it fails to load.
 */
public class FacebookInterstitialListener implements InterstitialAdListener {

    public final ErrorDialogFragment owner;
    public final InterstitialAd interstitialAd;
    public final Media media;

    public FacebookInterstitialListener(ErrorDialogFragment owner, InterstitialAd interstitialAd, Media media) {
        this.owner = owner;
        this.interstitialAd = interstitialAd;
        this.media = media;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        ErrorDialogFragment.playMedia(owner, media);
    }

    /**
     * A failed load shows no ad and starts the media at once.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        ErrorDialogFragment.playMedia(owner, media);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
