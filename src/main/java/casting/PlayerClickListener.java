package casting;

import android.app.Dialog;

import com.megaflix.ui.base.PlayerApps;
import com.megaflix.ui.seriedetails.SerieEpisodeLinksCallback;

import java.util.ArrayList;

import history.HistoryItem;
import links.MediaLink;

/** The player sheet's Web Video Caster row for a quality of a serie episode. */
public class PlayerClickListener extends PlayerApps.Launch {
    public PlayerClickListener(SerieEpisodeLinksCallback callback, HistoryItem item, ArrayList links, int position, Dialog dialog) {
        super(callback.context, ((MediaLink) links.get(position)).url, PlayerApps.CASTER, callback.history.getTitle(), callback.history.getPoster(), dialog);
    }
}
