/*
 * Reads the finished download as a zip with zip4j, takes the first entry's extension as the
 * subtitle format, sends the file with that format to the player's subtitle handler, and then
 * plays the stored link straight away.
 */
package callbacks;

import com.megaflix.ui.player.activities.EasyPlexMainPlayer;
import com.megaflix.util.SubtitleDownloadTask;

import java.io.File;
import java.util.List;
import java.util.Locale;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import app.dispatch.CallbackDispatcher;
import app.listeners.PlayerController;
import playerservers.PlayerServerAdapter;
import tasks.SubtitleLoadRunnable;

/**
 * A downloaded subtitle zip: its first entry's extension is the format the player loads it as (CallbackDispatcher kind 11);
 * then the link plays on the server with it.
 */
public class SubtitleUnzipCallback implements SubtitleDownloadTask.UtilListener {
    public final PlayerServerAdapter.PlayerListener listener;
    public final String link;
    public final String server;

    public SubtitleUnzipCallback(PlayerServerAdapter.PlayerListener listener, String link, String server) {
        this.listener = listener;
        this.link = link;
        this.server = server;
    }

    @Override
    public void onSubtitleFileDownloaded(File file) throws ZipException {
        // A file that isn't a readable zip throws ZipException here, before anything is dispatched
        // or played.
        List<FileHeader> entries = new ZipFile(file.getPath()).getFileHeaders();
        String name = entries.isEmpty() ? "" : entries.get(0).getFileName();
        // With no dot, lastIndexOf gives -1, so the whole name becomes the format; for example
        // "subs/Ep1.SRT" gives "srt", and an empty name gives an empty format.
        String format = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        PlayerController controller = ((EasyPlexMainPlayer) listener.owner.context).getController();
        new CallbackDispatcher(controller.subtitleHandler, format).onSubtitleFileDownloaded(file);
        // run() is called directly, so playback starts on this thread, after the subtitle has been
        // dispatched.
        new SubtitleLoadRunnable(listener, link, server).run();
    }
}
