package app.listeners;

import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import logging.AppLogger;

/** Unpacks a subtitle entry beside the downloaded zip and gives it to the player: kind 0 vtt, 1 srt, 2 ass. */
public class SubtitleVttConsumer implements Consumer<FileHeader> {
    static final String[] TYPES = {"text/vtt", "application/x-subrip", "text/x-ssa"};

    public final PlayerController.PlayerListener listener;
    public final File file;
    public final int kind;

    public SubtitleVttConsumer(PlayerController.PlayerListener listener, File file, int kind) {
        this.listener = listener;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void accept(FileHeader entry) {
        // The entry is written under its own base name.
        String name = new File(entry.getFileName()).getName();
        try (ZipFile zipFile = new ZipFile(file)) {
            zipFile.extractFile(entry, file.getParent(), name);
            ((EasyPlexMainPlayer) listener.outer.context).setSubtitle(new File(file.getParentFile(), name), TYPES[kind]);
        } catch (IOException e) {
            AppLogger.error("Could not unpack %s: %s", entry.getFileName(), e);
        }
    }
}
