package app.home;

import android.content.Context;
import android.view.View;

import com.megaflix.data.model.episode.LatestEpisodes;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import app.details.ClickAction;
import app.details.DispatchClickListener;

/**
 * The latest episodes of series. A row loads its episode and passes it through ClickAction's
 * playback gate (premium, webview countdown, watch-an-ad dialog); the ads and playback are the
 * anime list's.
 */
public class EpisodesFragment extends SettingsFragment {
    public EpisodesFragment(Context context) {
        super(context);
    }

    @Override
    protected List<LatestEpisodes> episodes() throws IOException {
        return repository.api.page("api/latest", 1, LatestEpisodes.class).stream()
                .filter(episode -> !"anime".equals(episode.getType())).collect(Collectors.toList());
    }

    @Override
    protected SettingsDialogHolder holder(View row) {
        return new EpisodeClickHolder(row);
    }

    @Override
    protected View.OnClickListener open(SettingsDialogHolder holder, LatestEpisodes item) {
        return new DispatchClickListener((EpisodeClickHolder) holder, item);
    }

    public class EpisodeClickHolder extends SettingsDialogHolder {
        public EpisodeClickHolder(View row) {
            super(row);
        }

        @Override
        public void open(LatestEpisodes episode) {
            new ClickAction(this, episode).onClick(itemView);
        }
    }
}
