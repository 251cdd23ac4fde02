/*
 * Listens to a StartApp interstitial's display events for the player. Only adHidden acts: it calls
 * the base's onAdClosed with the history item and position given at construction.
 */
package playerads;

import com.megaflix.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import history.HistoryItem;
import home.AppnextCloseListener;

/** The player's StartApp interstitial: the episode plays when it hides. */
public class StartAppInterstitialListener extends AppnextCloseListener implements AdDisplayListener {
    public StartAppInterstitialListener(EasyPlexMainPlayer player, HistoryItem item, int position) {
        super(player, item, position);
    }

    @Override
    public void adHidden(Ad ad) {
        onAdClosed();
    }

    @Override public void adDisplayed(Ad ad) { }
    @Override public void adClicked(Ad ad) { }
    @Override public void adNotDisplayed(Ad ad) { }
}
