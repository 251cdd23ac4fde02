package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.megaflix.data.local.entity.Media;

/**
 * Shows the interstitial as soon as it loads and starts the media only once the user dismisses the
 * ad.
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
     * A failed load is ignored, so playMedia is not called and the media does not start from this
     * listener.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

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
