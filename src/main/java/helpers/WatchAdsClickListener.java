package helpers;

import android.app.Dialog;
import android.view.View;

import com.megaflix.data.model.episode.LatestEpisodes;
import com.megaflix.ui.seriedetails.EpisodeDetailsActivity;

/** The unlock dialog's watch-ads button of an episode: closes it and plays the episode after a rewarded ad. */
public class WatchAdsClickListener implements View.OnClickListener {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;
    public final String type;
    public final Dialog dialog;

    public WatchAdsClickListener(EpisodeDetailsActivity activity, LatestEpisodes episode, String type, Dialog dialog) {
        this.activity = activity;
        this.episode = episode;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.watchAdThenPlay(episode);
    }
}
