package playback;

import com.megaflix.ui.base.PlayerApps;

import history.HistoryItem;
import streams.StreamSelector.StreamAdapter.CastItemClick;

/** The player sheet's Web Video Caster row for a server of an episode from the watch history. */
public class WebCastClickListener extends PlayerApps.Launch {
    public WebCastClickListener(CastItemClick click, HistoryItem item, int which) {
        super(click.adapter.selector.context, item.getItems().get(0).getVideos().get(which).getLink(), PlayerApps.CASTER,
                click.history.getTitle(), click.history.getPoster(), null);
    }
}
