/*
 * Maps Appodeal interstitial callbacks onto the base's shared onAdClosed. Closing, failing to load
 * and failing to show all reach it; loaded, shown, clicked and expired do nothing.
 */
package playerads;

import com.appodeal.ads.InterstitialCallbacks;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import history.HistoryItem;
import home.AppnextCloseListener;

/** The player's Appodeal interstitial: the episode plays when it closes, or when it fails to load or show. */
public class AppodealInterstitialListener extends AppnextCloseListener implements InterstitialCallbacks {
    public AppodealInterstitialListener(EasyPlexMainPlayer player, HistoryItem item, int position) {
        super(player, item, position);
    }

    @Override
    public void onInterstitialClosed() {
        onAdClosed();
    }

    @Override public void onInterstitialLoaded(boolean precache) { }
    /**
     * Both failure callbacks call onAdClosed as well, so playback goes on even when no ad ever
     * closes.
     */
    @Override public void onInterstitialFailedToLoad() { onAdClosed(); }
    @Override public void onInterstitialShown() { }
    @Override public void onInterstitialShowFailed() { onAdClosed(); }
    @Override public void onInterstitialClicked() { }
    @Override public void onInterstitialExpired() { }
}
