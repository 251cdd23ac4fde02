/*
 * Makes the abstract series controller concrete for the serie screen. showRewardedAd finds the
 * chosen video's index in the episode's list and passes it to showPlacement.
 */
package rewarded;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.seriedetails.SerieDetailsActivity;

import ads.AdConfig2;
import ads.AdPlacement;

/** The serie screen's episodes list; showRewardedAd is AdManager.showPlacement of one video. */
public class SerieRewardedAdController extends series.SerieRewardedAdController {
    public SerieRewardedAdController(SerieDetailsActivity activity, Media media) {
        super(activity, media);
    }

    public void showRewardedAd(AdConfig2 episode, String server, AdPlacement video) {
        // indexOf compares with equals; a video missing from the list gives -1.
        showPlacement(episode, server, episode.getVideos(), episode.getVideos().indexOf(video));
    }
}
