package servers;

import android.app.Dialog;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.PlayerApps;

import java.util.ArrayList;

import links.MediaLink;
import servers.ServerListAdapter.ServerListHolder.ServerItemHolder;

/** The player sheet's MX Player (kind 1) or Web Video Caster (2) row for a stream of a related title. */
public class ServerPlayerClickListener extends PlayerApps.Launch {
    public ServerPlayerClickListener(ServerItemHolder holder, ArrayList links, int which, Media media, Dialog dialog, int kind) {
        super(holder.holder.outer.context, ((MediaLink) links.get(which)).url, kind == 1 ? PlayerApps.MX : PlayerApps.CASTER,
                PlayerApps.history(media).getTitle(), media.getPosterPath(), dialog);
    }
}
