/*
 * Plays a latest episode after an Appodeal rewarded video. The listener keeps the row's holder and
 * episode, and only the close callback does anything.
 */
package home;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.megaflix.data.model.episode.LatestEpisodes;

import app.home.SettingsFragment;

/** The Appodeal rewarded video of the latest-episode lists: once it closes finished, the episode plays. */
public class AppodealRewardListener implements RewardedVideoCallbacks {
    public final SettingsFragment.SettingsDialogHolder holder;
    public final LatestEpisodes episode;
    public final int position;

    public AppodealRewardListener(SettingsFragment.SettingsDialogHolder holder, LatestEpisodes episode, int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
        // Only a video closed with finished set to true starts the stream. Closing the video early
        // plays nothing.
        if (finished) {
            holder.startStream(episode);
        }
    }

    /**
     * The load, show, failure and expiry callbacks are empty, so an ad that never loads or shows
     * leaves the episode unplayed.
     */
    @Override public void onRewardedVideoLoaded(boolean precache) { }
    @Override public void onRewardedVideoFailedToLoad() { }
    @Override public void onRewardedVideoShown() { }
    @Override public void onRewardedVideoShowFailed() { }
    @Override public void onRewardedVideoFinished(double amount, String currency) { }
    @Override public void onRewardedVideoExpired() { }
    @Override public void onRewardedVideoClicked() { }
}
