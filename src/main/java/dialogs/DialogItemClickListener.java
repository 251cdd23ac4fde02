package dialogs;

import android.app.Dialog;

import com.megaflix.ui.base.PlayerApps;
import com.megaflix.ui.seriedetails.SerieDetailsActivity.SerieDetailsHandler;

import history.HistoryItem;

/** The player sheet's VLC (kind 0) or MX Player row for a server of a serie episode. */
public class DialogItemClickListener extends PlayerApps.Launch {
    public DialogItemClickListener(SerieDetailsHandler handler, HistoryItem item, int which, Dialog dialog, int kind) {
        super(handler.activity, item.getItems().get(0).getVideos().get(which).getLink(), kind == 0 ? PlayerApps.VLC : PlayerApps.MX,
                handler.activity.media.getName() + " - " + item.getItems().get(0).getName(), handler.activity.media.getPosterPath(), dialog);
    }
}
