/*
 * Reacts to an AdMob interstitial through the manager reached by way of its holder. After a
 * dismissal it clears the stored interstitial and loads a new one. After a failed show it only
 * clears it, so no replacement is loaded there.
 */
package app.details;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {

    public final AdManager.AdManagerHolder owner;

    public FullScreenAdCallback(AdManager.AdManagerHolder holder) {
        this.owner = holder;
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager manager = this.owner.owner;
        manager.adMobInterstitial = null;
        manager.loadInterstitial();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        this.owner.owner.adMobInterstitial = null;
    }
}
