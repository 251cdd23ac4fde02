package streams;

import android.app.Dialog;

import com.megaflix.ui.base.PlayerApps;

import history.HistoryItem;
import streams.StreamSelector.StreamAdapter.CastItemClick;

/** The player sheet's VLC (kind 0) or MX Player row for a server of an episode from the watch history. */
public class ButtonClickListener extends PlayerApps.Launch {
    public ButtonClickListener(CastItemClick click, HistoryItem item, int which, Dialog dialog, int kind) {
        super(click.adapter.selector.context, item.getItems().get(0).getVideos().get(which).getLink(), kind == 0 ? PlayerApps.VLC : PlayerApps.MX,
                click.history.getTitle(), click.history.getPoster(), dialog);
    }
}
