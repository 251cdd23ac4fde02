/*
 * Launches the chosen server link in VLC through PlayerApps.Launch, passing a title and poster
 * along with it. The two constructors serve the two kinds of row holder and differ only in where
 * the title comes from.
 */
package app.details;

import android.app.Dialog;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.PlayerApps;

import java.util.ArrayList;

import links.EpisodeLink;
import links.MediaLink;
import medialist.MediaListAdapter.MediaListHolder.MediaListItemHolder;
import servers.ServerListAdapter.ServerListHolder.ServerItemHolder;

/** The player sheet's VLC row for a stream of a server (a movie's or a related title's). */
public class StreamPlayerClickListener extends PlayerApps.Launch {
    public StreamPlayerClickListener(MediaListItemHolder holder, ArrayList links, int which, Media media, EpisodeLink video, Dialog dialog) {
        // The link list is raw, so the entry at `which` is cast to MediaLink to read its url. The
        // title and poster come straight from the media.
        super(holder.holder.outer.context, ((MediaLink) links.get(which)).url, PlayerApps.VLC, media.getTitle(), media.getPosterPath(), dialog);
    }

    public StreamPlayerClickListener(ServerItemHolder holder, ArrayList links, int which, Media media, EpisodeLink video, Dialog dialog) {
        // The title here comes from PlayerApps.history(media), not from the media itself, while
        // the poster still comes from the media.
        super(holder.holder.outer.context, ((MediaLink) links.get(which)).url, PlayerApps.VLC, PlayerApps.history(media).getTitle(), media.getPosterPath(), dialog);
    }
}
