package app.details;

import ads.AdConfig2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows the Facebook interstitial as soon as it loads, then opens the item once it is dismissed or
 * fails to load.
 */
public class InterstitialAdHandler implements InterstitialAdListener {

    public final AdManager.AdManagerHolder holder;
    public final InterstitialAd interstitialAd;
    public final AdConfig2 item;
    public final boolean showImmediately;
    public final int position;

    public InterstitialAdHandler(AdManager.AdManagerHolder holder, InterstitialAd interstitialAd, boolean showImmediately, AdConfig2 item, int position) {
        this.holder = holder;
        this.interstitialAd = interstitialAd;
        this.item = item;
        this.showImmediately = showImmediately;
        this.position = position;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // showImmediately selects the holder's openItem; otherwise AdManager.startItem runs with
        // the holder's owner.
        if (showImmediately) {
            holder.openItem(item, position);
        } else {
            AdManager.startItem(holder.owner, item, position);
        }
    }

    /**
     * A load error shows no ad and opens the item as dismissal does.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        onInterstitialDismissed(ad);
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
