package playerads;

import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

/** The player's Vungle interstitial load: nothing to do, playAd follows at once. */
public class VungleLoadListener implements dg.l_2 {
    public VungleLoadListener(EasyPlexMainPlayer player) {
    }

    @Override public void onAdLoad(String placementId) { }
    @Override public void onError(String placementId, fg.a_2 error) { }
}
