/*
 * A countdown tied to one dialog and one episode. Its ticks do nothing; when it finishes, the
 * dialog closes and the holder starts the episode's stream.
 */
package app.home;

import android.app.Dialog;
import android.os.CountDownTimer;

import com.megaflix.data.model.episode.LatestEpisodes;

/** The webview countdown: when it ends, its dialog closes and the episode plays. */
public class EpisodeCountdownTimer extends CountDownTimer {
    public final EpisodesFragment.EpisodeClickHolder holder;
    public final Dialog dialog;
    public final LatestEpisodes episode;

    public EpisodeCountdownTimer(EpisodesFragment.EpisodeClickHolder holder, long millisInFuture, long countDownInterval, Dialog dialog, LatestEpisodes episode) {
        super(millisInFuture, countDownInterval);
        this.holder = holder;
        this.dialog = dialog;
        this.episode = episode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The dialog closes first, then startStream plays the episode's first video.
        dialog.dismiss();
        holder.startStream(episode);
    }
}
