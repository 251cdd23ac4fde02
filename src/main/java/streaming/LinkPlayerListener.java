package streaming;

import android.app.Dialog;

import com.megaflix.ui.base.PlayerApps;

import java.util.ArrayList;

import links.MediaLink;
import sources.SourceHolder;

/** The player sheet's VLC (kind 0) or MX Player row for a quality of an episode's source. */
public class LinkPlayerListener extends PlayerApps.Launch {
    public LinkPlayerListener(SourceHolder owner, ArrayList links, int position, CharSequence[] titles, Dialog dialog, int kind) {
        super(owner.context(), ((MediaLink) links.get(position)).url, kind == 0 ? PlayerApps.VLC : PlayerApps.MX, owner.history.getTitle(), owner.history.getPoster(), dialog);
    }
}
