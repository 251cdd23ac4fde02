/*
 * Opens the external-player sheet for one direct server of a related title. Its in-app row is a
 * StreamClickListener built from that server's direct links, with a ShowListener leading back to
 * this chooser.
 */
package shows;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.PlayerApps;

import app.details.StreamClickListener;
import links.EpisodeLink;
import servers.ServerListAdapter.ServerListHolder.ServerItemHolder;

/** The player sheet of a related title's direct server: the apps, and in-app through StreamClickListener type 6. */
public class ShowPlayerChooser {
    public final ServerItemHolder holder;

    public ShowPlayerChooser(ServerItemHolder holder) {
        this.holder = holder;
    }

    public void show(Media media, int choice) {
        // choice indexes the title's videos, the same index ServerItemHolder received.
        EpisodeLink video = media.getVideos().get(choice);
        PlayerApps.sheet(holder.holder.outer.context, video.getLink(), PlayerApps.history(media).getTitle(), media.getPosterPath(),
                sheet -> new StreamClickListener(new ShowListener(), PlayerApps.links(video.getLink(), video.getServer()), 0, media, choice, sheet));
    }

    /**
     * Inner class, so each ShowListener carries the chooser that created it through outer.
     */
    public class ShowListener {
        public final ShowPlayerChooser outer = ShowPlayerChooser.this;
    }
}
