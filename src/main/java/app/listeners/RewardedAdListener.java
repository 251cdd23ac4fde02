package app.listeners;

import com.megaflix.data.local.entity.Media;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Starts the media when the ad ends, through the three-argument onAdEnd, or when it fails.
 */
public class RewardedAdListener implements PlayAdCallback {

    public final MediaRemoveFragment.MediaRemoveHolder listener;
    public final Media media;

    public RewardedAdListener(MediaRemoveFragment.MediaRemoveHolder listener, Media media) {
        this.listener = listener;
        this.media = media;
    }

    @Override
    public void onError(String s, VungleException error) {
        listener.playMedia(media);
    }

    @Override
    public void onAdStart(String s) {

    }

    @Override
    public void onAdEnd(String s) {

    }

    /**
     * Both flags are ignored, so playback starts whatever they hold. The one-argument onAdEnd starts
     * nothing.
     */
    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {
        listener.playMedia(media);
    }

    @Override
    public void creativeId(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void onAdRewarded(String s) {

    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onAdViewed(String s) {

    }
}
