/*
 * Resumes playback after a rewarded ad. The Google reward callback and the StartApp
 * video-completed callback both call playAfterAd on the details activity with the history and
 * media captured at construction, so either ad network leads to the same playback.
 */
package app.details;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public final class RewardVideoListener implements VideoListener, OnUserEarnedRewardListener {
    public final AnimeDetailsActivity activity;

    public final History history;

    public final Media media;

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem rewardItem) {
        // This fires when the user earns the reward. The RewardItem's type and amount are not
        // read.
        this.activity.playAfterAd(this.history, this.media);
    }

    @Override // com.startapp.sdk.adsbase.adlisteners.VideoListener
    public void onVideoCompleted() {
        this.activity.playAfterAd(this.history, this.media);
    }

    /**
     * The activity, history and media are kept exactly as passed in.
     */
    public RewardVideoListener(AnimeDetailsActivity animeDetailsActivity, History history, Media media, int i) {
        this.activity = animeDetailsActivity;
        this.history = history;
        this.media = media;
    }
}
