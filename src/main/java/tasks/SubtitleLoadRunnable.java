package tasks;

import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import playerservers.PlayerServerAdapter;

/** Runs a few seconds after a subtitle download starts: the link plays on with the subtitle loaded by then. */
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
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) listener.owner.player;
        player.mediaModel.url = link;
        player.mediaModel.server = server;
        player.playMedia(player.mediaModel);
    }
}
