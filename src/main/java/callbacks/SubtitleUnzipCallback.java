package callbacks;

import com.megaflix.ui.player.activities.EasyPlexMainPlayer;
import com.megaflix.util.SubtitleDownloadTask;

import java.io.File;
import java.util.List;
import java.util.Locale;

import app.dispatch.CallbackDispatcher;
import app.listeners.PlayerController;
import playerservers.PlayerServerAdapter;

/** A downloaded subtitle zip: its first entry's extension is the format the player loads it as (CallbackDispatcher kind 11). */
public class SubtitleUnzipCallback implements SubtitleDownloadTask.UtilListener {
    public final PlayerServerAdapter.PlayerListener listener;

    public SubtitleUnzipCallback(PlayerServerAdapter.PlayerListener listener, String link) {
        this.listener = listener;
    }

    @Override
    public void onSubtitleFileDownloaded(File file) throws jl.a_2 {
        List<nl.f_2> entries = new gl.a_2(file.getPath()).d();
        String name = entries.isEmpty() ? "" : entries.get(0).getFileName();
        String format = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        PlayerController controller = (PlayerController) ((EasyPlexMainPlayer) listener.owner.context).getController();
        new CallbackDispatcher(controller.subtitleHandler, format).onSubtitleFileDownloaded(file);
    }
}
