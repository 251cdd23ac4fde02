/*
 * Restarts playback with a new link and server by writing them into the player's current media
 * model and playing that model again.
 */
package tasks;

import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import playerservers.PlayerServerAdapter;

/** Runs once a subtitle download is loaded: the link plays on with the subtitle. */
public class SubtitleLoadRunnable implements Runnable {
    public final PlayerServerAdapter.PlayerListener listener;
    public final String link;
    public final String server;

    public SubtitleLoadRunnable(PlayerServerAdapter.PlayerListener listener, String link, String server) {
        this.listener = listener;
        this.link = link;
        this.server = server;
    }

    @Override
    public void run() {
        EasyPlexMainPlayer player = listener.owner.player;
        // The model is changed in place, so its other fields carry over into the new playback.
        player.mediaModel.url = link;
        player.mediaModel.server = server;
        player.playMedia(player.mediaModel);
    }
}
