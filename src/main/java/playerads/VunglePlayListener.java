/*
 * Listens to Vungle playback callbacks for the player's interstitial. Only the three-argument
 * onAdEnd acts, calling the base's onAdClosed; every other callback, including onError, does
 * nothing.
 */
package playerads;

import com.megaflix.ui.player.activities.EasyPlexMainPlayer;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import history.HistoryItem;
import home.AppnextCloseListener;

/** The player's Vungle interstitial: the episode plays when it ends. */
public class VunglePlayListener extends AppnextCloseListener implements PlayAdCallback {
    public VunglePlayListener(EasyPlexMainPlayer player, HistoryItem item, int position) {
        super(player, item, position);
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        // Runs whatever the completed and isCTAClicked flags say, since neither is read.
        onAdClosed();
    }

    @Override public void creativeId(String creativeId) { }
    @Override public void onAdStart(String placementId) { }
    /**
     * The single-argument end callback is empty, so only the three-argument one reaches
     * onAdClosed.
     */
    @Override public void onAdEnd(String placementId) { }
    @Override public void onAdClick(String placementId) { }
    @Override public void onAdRewarded(String placementId) { }
    @Override public void onAdLeftApplication(String placementId) { }
    @Override public void onError(String placementId, VungleException error) { }
    @Override public void onAdViewed(String placementId) { }
}
