package playerads;

import com.megaflix.ui.player.activities.EasyPlexMainPlayer;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/** The player's Vungle interstitial load: nothing to do, playAd follows at once. */
public class VungleLoadListener implements LoadAdCallback {
    public VungleLoadListener(EasyPlexMainPlayer player) {
    }

    @Override public void onAdLoad(String placementId) { }
    @Override public void onError(String placementId, VungleException error) { }
}
