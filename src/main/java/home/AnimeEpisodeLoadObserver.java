package home;

import com.megaflix.data.model.episode.LatestEpisodes;
import com.megaflix.ui.base.DetailsOpener;

import java.util.ArrayList;

import app.home.SettingsFragment;
import history.HistoryItem;

/** Takes the videos of the episode a row loaded, then lets the row's holder play it. */
public class AnimeEpisodeLoadObserver extends DetailsOpener {
    public final SettingsFragment.SettingsDialogHolder holder;

    public AnimeEpisodeLoadObserver(SettingsFragment.SettingsDialogHolder holder) {
        super(holder.outer.context, null);
        this.holder = holder;
    }

    @Override
    public void onNext(Object item) {
        LatestEpisodes episode = holder.episode();
        episode.videos = new ArrayList<>(((HistoryItem) item).getItems().get(0).getVideos());
        holder.open(episode);
    }
}
