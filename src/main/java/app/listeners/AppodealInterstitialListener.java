/*
 * Ties one interstitial ad to playback of one Media for the given ErrorDialogFragment: the ad is
 * shown as soon as it loads, and the fragment's static playMedia runs once the ad is closed or
 * cannot load or show.
 */
package app.listeners;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

public class AppodealInterstitialListener implements InterstitialCallbacks {

    public final ErrorDialogFragment owner;
    public final Media media;

    public AppodealInterstitialListener(ErrorDialogFragment owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onInterstitialLoaded(boolean b) {
        // owner.context is cast to the player activity, so a listener built for a fragment hosted
        // anywhere else throws ClassCastException here.
        Appodeal.show((EasyPlexMainPlayer) owner.context, 3);
    }

    @Override
    public void onInterstitialFailedToLoad() {
        ErrorDialogFragment.playMedia(owner, media);
    }

    @Override
    public void onInterstitialShown() {

    }

    @Override
    public void onInterstitialShowFailed() {
        ErrorDialogFragment.playMedia(owner, media);
    }

    @Override
    public void onInterstitialClicked() {

    }

    @Override
    public void onInterstitialClosed() {
        // Playback starts on close, or at once when the ad fails to load or show.
        ErrorDialogFragment.playMedia(owner, media);
    }

    /**
     * An expired ad starts nothing, and neither does being shown or clicked; playback is left to
     * the other callbacks.
     */
    @Override
    public void onInterstitialExpired() {

    }
}
