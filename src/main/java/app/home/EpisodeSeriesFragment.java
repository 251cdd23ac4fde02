package app.home;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.R;
import com.megaflix.data.model.episode.LatestEpisodes;
import com.megaflix.ui.base.RowAdapter;

import app.details.ClickAction;
import app.details.DispatchClickListener;
import app.details.PlaybackClickListener;
import util.ToastHelper;

/** The latest episodes (HomeViewModel.latestEpisodes) by their serie or anime: a row opens its title, its Play button the episode. */
public class EpisodeSeriesFragment extends RowAdapter<LatestEpisodes, EpisodeSeriesFragment.EpisodeSeriesHolder> {
    /** The latest anime episodes, whose rewarded ads unlock a free episode here. */
    public final SettingsFragment ads;

    public EpisodeSeriesFragment(Context context, SettingsFragment ads) {
        super(context);
        this.ads = ads;
        actionText = "Play";
    }

    @Override
    protected EpisodeSeriesHolder holder(View row) {
        return new EpisodeSeriesHolder(row);
    }

    @Override
    protected View.OnClickListener open(EpisodeSeriesHolder holder, LatestEpisodes item) {
        return new ClickAction(holder, item);
    }

    @Override
    protected View.OnClickListener action(EpisodeSeriesHolder holder, LatestEpisodes item) {
        return view -> holder.showPlay(item);
    }

    public class EpisodeSeriesHolder extends RecyclerView.ViewHolder {
        public final EpisodeSeriesFragment outer = EpisodeSeriesFragment.this;

        public EpisodeSeriesHolder(View row) {
            super(row);
        }

        /**
         * The play dialog, gated as the latest episodes' rows: play the episode; with watch-ads-to-unlock, a free
         * user watches a rewarded ad first; a premium episode plays only for a premium user. Go pro opens the settings.
         */
        public void showPlay(LatestEpisodes episode) {
            int user = outer.authManager.getUserInfo().getPremium();
            boolean unlock = user == 0 && episode.getPremium() != 1 && outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1;
            if (episode.getVideos().isEmpty()) {
                ToastHelper.showNoStreams(outer.context);
                return;
            }
            Dialog dialog = RowAdapter.dialog(outer.context, R.layout.dialog_subscribe);
            TextView play = dialog.findViewById(R.id.view_watch_ads_to_play);
            play.setText((unlock ? "Watch an ad to play " : "Play ") + episode.getEpisodeName());
            play.setVisibility(episode.getPremium() == 1 && user != 1 ? View.GONE : View.VISIBLE);
            play.setOnClickListener(unlock ? new PlaybackClickListener(outer.ads.new SettingsDialogHolder(itemView), episode, getAdapterPosition(), dialog)
                    : new PlaybackClickListener(this, episode, getAdapterPosition(), dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DispatchClickListener(this, dialog));
            dialog.show();
        }

        public void playEpisode(LatestEpisodes episode, String link, int position) {
            SettingsFragment.play(outer.context, episode, link, null);
        }
    }
}
