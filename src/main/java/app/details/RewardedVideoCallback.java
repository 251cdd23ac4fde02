package app.details;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.animes.AnimeDetailsActivity;

/**
 * Appodeal rewarded-video callbacks that resume playback of history and media once the video
 * finishes.
 */
public class RewardedVideoCallback implements RewardedVideoCallbacks {
    public final AnimeDetailsActivity activity;
    public final History history;
    public final Media media;

    public RewardedVideoCallback(AnimeDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }


    @Override
    public void onRewardedVideoLoaded(boolean precache) {
        // Called when rewarded video loaded
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        // Called when rewarded video failed to load
    }

    @Override
    public void onRewardedVideoShown() {
        // Called when rewarded video is shown
    }

    @Override
    public void onRewardedVideoShowFailed() {
        // Called when rewarded video impression can not be registered
    }

    /**
     * This is the only callback that starts playback. Failing to load or failing to show leaves
     * the user where they were.
     */
    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        activity.playHistory(history, media);
        // Called when rewarded video is finished
    }

    /**
     * This does nothing even when finished is true, so playback is never started a second time
     * here.
     */
    @Override
    public void onRewardedVideoClosed(boolean finished) {
        // Called when rewarded video is closed
    }

    @Override
    public void onRewardedVideoExpired() {
        // Called when rewarded video is expired
    }

    @Override
    public void onRewardedVideoClicked() {
        // Called when rewarded video is clicked
    }

}
