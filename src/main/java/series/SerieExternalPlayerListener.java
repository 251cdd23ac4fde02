package series;

import android.app.Dialog;

import com.megaflix.data.local.entity.History;
import com.megaflix.ui.base.PlayerApps;
import com.megaflix.ui.seriedetails.SerieEpisodeLinksCallback;

import java.util.ArrayList;

import links.MediaLink;

/** The player sheet's VLC (kind 0) or MX Player row for a quality of a serie episode. */
public class SerieExternalPlayerListener extends PlayerApps.Launch {
    public SerieExternalPlayerListener(SerieEpisodeLinksCallback callback, ArrayList links, int position, History history, Dialog dialog, int kind) {
        super(callback.context, ((MediaLink) links.get(position)).url, kind == 0 ? PlayerApps.VLC : PlayerApps.MX, history.getTitle(), history.getPoster(), dialog);
    }
}
