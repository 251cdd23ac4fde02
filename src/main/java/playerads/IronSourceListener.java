/*
 * Drives an IronSource interstitial for the player. When the ad is ready, it is shown at the
 * placement named in the player's settings. When it closes, the base's onAdClosed runs with the
 * history item and position given at construction.
 */
package playerads;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import history.HistoryItem;
import home.AppnextCloseListener;

/** The player's IronSource interstitial: shown once ready; the episode plays when it closes. */
public class IronSourceListener extends AppnextCloseListener implements InterstitialListener {
    public IronSourceListener(EasyPlexMainPlayer player, HistoryItem item, int position) {
        super(player, item, position);
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement name is read from the current settings each time an ad becomes ready.
        IronSource.showInterstitial(player.settingsManager.getSettings().getIronSourceInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdClosed() {
        onAdClosed();
    }

    @Override public void onInterstitialAdLoadFailed(IronSourceError error) { }
    @Override public void onInterstitialAdOpened() { }
    @Override public void onInterstitialAdShowSucceeded() { }
    @Override public void onInterstitialAdShowFailed(IronSourceError error) { }
    @Override public void onInterstitialAdClicked() { }
}
