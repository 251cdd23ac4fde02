/*
 * Plays a latest episode after a StartApp ad: adHidden hands the stored episode to the holder's
 * startStream.
 */
package home;

import com.megaflix.data.model.episode.LatestEpisodes;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import app.home.SettingsFragment;

/** The StartApp ad of the latest-episode lists: once it closes, the episode plays. */
public class StartAppRewardListener implements AdDisplayListener {
    public final SettingsFragment.SettingsDialogHolder holder;
    public final LatestEpisodes episode;
    public final int position;

    public StartAppRewardListener(SettingsFragment.SettingsDialogHolder holder, LatestEpisodes episode, int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void adHidden(Ad ad) {
        // Hiding the ad counts as the reward, however much of the ad was watched.
        holder.startStream(episode);
    }

    /**
     * An ad that is never displayed starts no playback here.
     */
    @Override public void adDisplayed(Ad ad) { }
    @Override public void adClicked(Ad ad) { }
    @Override public void adNotDisplayed(Ad ad) { }
}
