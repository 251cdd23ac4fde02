/*
 * Shows two kinds of items in one player list, EpisodeLink servers and SubtitleTrack subtitles,
 * told apart with instanceof. Each tap builds an ActionClickListener and calls its onClick at
 * once. The arguments are a subtitle track plus a link, server name and subtitle text, taken
 * partly from the tapped item and partly from the MediaModel playing at that moment.
 */
package playerservers;

import android.view.View;

import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import app.details.ActionClickListener;
import app.listeners.PlayerMediaAdapter;
import app.media.MediaModel;
import links.EpisodeLink;
import subtitles.SubtitleTrack;

/**
 * The playing title's direct servers and its subtitles (ActionClickListener kind 3). A server row plays its
 * link keeping the current subtitle; a subtitle row downloads and loads it on the current link.
 */
public class PlayerServerAdapter extends PlayerMediaAdapter<Object, PlayerServerAdapter.PlayerListener> {
    public MediaModel mediaStream;

    public PlayerServerAdapter(EasyPlexMainPlayer player) {
        super(player);
    }

    @Override
    protected PlayerListener holder(View row) {
        return new PlayerListener(this, row);
    }

    @Override
    protected View.OnClickListener open(PlayerListener holder, Object item) {
        return view -> {
            // Read when the row is tapped, so the link, server and subtitle are those playing at
            // tap time.
            MediaModel playing = player.mediaModel;
            if (item instanceof SubtitleTrack) {
                // Subtitle row: the tapped track goes with the current URL and server name, and
                // the trailing subtitle text is empty.
                new ActionClickListener(holder, (SubtitleTrack) item, playing.url, player.controller.serverName.value, "").onClick(view);
            } else {
                // A null subtitle becomes empty text, so neither the placeholder track nor the
                // last argument carries null.
                String subtitle = playing.subtitle == null ? "" : playing.subtitle;
                EpisodeLink link = (EpisodeLink) item;
                // Server row: a placeholder track with id 0 and language "current" carries the
                // playing subtitle onto the tapped link and server.
                new ActionClickListener(holder, new SubtitleTrack(0, subtitle, "current"), link.getLink(), link.getServer(), subtitle).onClick(view);
            }
        };
    }

    @Override
    protected String label(Object item) {
        // Any item that is not a SubtitleTrack is cast to EpisodeLink, so another type throws
        // ClassCastException. A subtitle in "en" shows "Subtitles: en", and a link on server "S1"
        // shows "Server: S1".
        return item instanceof SubtitleTrack ? "Subtitles: " + ((SubtitleTrack) item).getLanguage() : "Server: " + ((EpisodeLink) item).getServer();
    }

    public static class PlayerListener extends PlayerMediaAdapter.MediaHolder<PlayerServerAdapter> {
        public final PlayerServerAdapter owner;

        public PlayerListener(PlayerServerAdapter owner, View row) {
            super(owner, row);
            this.owner = owner;
        }
    }
}
