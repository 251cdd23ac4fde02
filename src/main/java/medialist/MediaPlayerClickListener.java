package medialist;

import android.app.Dialog;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.PlayerApps;

import java.util.ArrayList;

import links.MediaLink;
import medialist.MediaListAdapter.MediaListHolder.MediaListItemHolder;

/** The player sheet's MX Player (kind 0) or Web Video Caster (1) row for a stream of a movie's server. */
public class MediaPlayerClickListener extends PlayerApps.Launch {
    public MediaPlayerClickListener(MediaListItemHolder holder, ArrayList links, int which, Media media, Dialog dialog, int kind) {
        super(holder.holder.outer.context, ((MediaLink) links.get(which)).url, kind == 0 ? PlayerApps.MX : PlayerApps.CASTER, media.getTitle(), media.getPosterPath(), dialog);
    }
}
