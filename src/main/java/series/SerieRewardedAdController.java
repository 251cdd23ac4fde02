/*
 * Specializes AdManager for the serie screen by supplying its factory methods: a
 * StreamChoiceListener for the server choice, SerieRewardedAdTask holders for rows, and per-row
 * reward and play listeners. The nested holder forwards handleSerieReward to the base's
 * handleReward, and the static dispatchSerieReward forwards to dispatchReward.
 */
package series;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.seriedetails.SerieDetailsActivity;

import ads.AdConfig2;
import app.details.ActionClickListener;
import app.details.AdManager;
import app.details.RewardAdClickListener;
import app.details.StreamChoiceListener;
import history.HistoryItem;

/** The serie screen's episodes: AdManager's rows with the serie's server list (StreamChoiceListener kind 2). */
public abstract class SerieRewardedAdController extends AdManager {
    protected SerieRewardedAdController(SerieDetailsActivity activity, Media media) {
        super(activity, media, null);
    }

    @Override
    protected DialogInterface.OnClickListener serverChoice(HistoryItem item, History history) {
        // The activity is cast back to SerieDetailsActivity to reach its handler, which the
        // constructor's parameter type guarantees.
        return new StreamChoiceListener(((SerieDetailsActivity) activity).handler, item, history, media);
    }

    @Override
    protected AdManagerHolder holder(RowBinding binding) {
        return new SerieRewardedAdTask(this, binding);
    }

    public static void dispatchSerieReward(AdManager manager, AdConfig2 episode, int index) {
        dispatchReward(manager, episode, index);
    }

    public static class SerieRewardedAdTask extends AdManagerHolder {
        public SerieRewardedAdTask(SerieRewardedAdController manager, RowBinding binding) {
            super(manager, binding);
        }

        public void handleSerieReward(AdConfig2 episode, int index) {
            handleReward(episode, index);
        }

        @Override
        protected View.OnClickListener rewardButton(AdConfig2 episode, int index, Dialog dialog) {
            return new RewardAdClickListener(this, episode, index, true, dialog);
        }

        @Override
        protected View.OnClickListener playOption(AdConfig2 episode, int which, Dialog dialog) {
            // manager is cast to the rewarded subclass, so a holder owned by another subclass
            // throws ClassCastException. which picks the video whose server and object are passed
            // along with the dialog.
            return new ActionClickListener((rewarded.SerieRewardedAdController) manager, episode, episode.getVideos().get(which).getServer(),
                    episode.getVideos().get(which), dialog);
        }
    }
}
