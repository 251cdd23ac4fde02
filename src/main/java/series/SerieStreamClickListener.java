package series;

import android.app.Dialog;

import com.megaflix.ui.base.PlayerApps;
import com.megaflix.ui.seriedetails.SerieLinksCallback;

import java.util.ArrayList;

import history.HistoryItem;
import links.MediaLink;

/** The player sheet's Web Video Caster (kind 0), VLC (1) or MX Player (2) row for a quality of a serie's server. */
public class SerieStreamClickListener extends PlayerApps.Launch {
    public SerieStreamClickListener(SerieLinksCallback callback, HistoryItem item, ArrayList links, int position, Dialog dialog, int kind) {
        super(callback.context, ((MediaLink) links.get(position)).url, kind == 0 ? PlayerApps.CASTER : kind == 1 ? PlayerApps.VLC : PlayerApps.MX,
                callback.history.getTitle(), callback.history.getPoster(), dialog);
    }
}
