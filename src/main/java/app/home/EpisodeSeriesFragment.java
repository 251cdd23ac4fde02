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

/** The latest episodes (HomeViewModel.latestEpisodes) by their serie or anime: a row opens its title, its Play button the episode. */
public class EpisodeSeriesFragment extends RowAdapter<LatestEpisodes, EpisodeSeriesFragment.EpisodeSeriesHolder> {
    public EpisodeSeriesFragment(Context context) {
        super(context);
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

        /** The play dialog: play the episode, or go to the settings. */
        public void showPlay(LatestEpisodes episode) {
            Dialog dialog = RowAdapter.dialog(outer.context, R.layout.dialog_subscribe);
            TextView play = dialog.findViewById(R.id.view_watch_ads_to_play);
            play.setText("Play " + episode.getEpisodeName());
            play.setOnClickListener(new PlaybackClickListener(this, episode, getAdapterPosition(), dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DispatchClickListener(this, dialog));
            dialog.show();
        }

        public void playEpisode(LatestEpisodes episode, String link, int position) {
            SettingsFragment.play(outer.context, episode, link, null);
        }
    }
}
