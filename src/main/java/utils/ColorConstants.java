/*
 * Turns titles and episodes into a MediaModel and starts the in-app player activity with it as an
 * extra; every playback path except playWithExternal ends in play. Titles go through startPlayer,
 * which picks the title or the name. Episodes go through episode(), which fills the episode fields
 * and, when settings are given, the user agent. Small helpers also load images, resolve uris,
 * format times and keep a per-install id and the last chosen server and stream in the default
 * shared preferences.
 */
package utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.megaflix.data.local.AuthManager;
import com.megaflix.data.local.SettingsManager;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

import ads.AdConfig2;
import app.media.MediaModel;
import links.EpisodeLink;
import session.PlaybackSession;

/** The app's static helpers to load images and to start playback. */
public final class ColorConstants {

    public static void loadImage(Context context, ImageView view, String url) {
        // Crops the image to fill the view and keeps both the original and the transformed image
        // in the disk cache.
        Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }

    /** Opens the in-app player on the media. */
    public static void play(Context context, MediaModel media) {
        // The model travels under the key "easyplex_media_key", and the receiving activity needs
        // that same key to find it.
        context.startActivity(new Intent(context, EasyPlexMainPlayer.class).putExtra("easyplex_media_key", media));
    }

    public static void startPlayer(Context context, String url, Media media, EpisodeLink link) {
        // Media with a null title fall back to their name.
        String title = media.getTitle() != null ? media.getTitle() : media.getName();
        // A null link leaves the server null, which is how openStream calls this method.
        play(context, MediaModel.of(media.getId(), media.getType(), title, url, media.getPosterPath(),
                media.getBackdropPath(), link == null ? null : link.getServer()));
    }

    public static void startMainPlayer(Context context, String url, Media media, EpisodeLink link) {
        startPlayer(context, url, media, link);
    }

    public static void launchCast(Context context, String url, Media media, EpisodeLink link) {
        startPlayer(context, url, media, link);
    }

    public static void startPlayer(Context context, String title, String poster, String url, SettingsManager settingsManager, String subtitles) {
        // Streaming links carry no id, backdrop or server; only the subtitle and the user agent
        // from settings are added.
        MediaModel media = MediaModel.of(null, "streaming", title, url, poster, null, null);
        media.subtitle = subtitles;
        media.userAgent = settingsManager.getSettings().getUserAgent();
        play(context, media);
    }

    public static void openStream(Context context, String url, boolean autoPlay, Media media, SettingsManager settingsManager) {
        startPlayer(context, url, media, null);
    }

    public static void showSelector(Context context, String url, AdConfig2 episode, PlaybackSession session) {
        // A null session is allowed, and then only playback starts. Passing null settings leaves
        // the user agent unset.
        if (session != null) {
            session.mediaId = episode.getId();
            session.label = episode.getLabel();
        }
        play(context, episode(url, episode, null));
    }

    public static void playWithClassicPlayer(Context context, String url, AdConfig2 episode, SettingsManager settingsManager) {
        play(context, episode(url, episode, settingsManager));
    }

    public static void playWithInApp(Context context, String url, AdConfig2 episode, SettingsManager settingsManager) {
        play(context, episode(url, episode, settingsManager));
    }

    /** Hands the stream to whatever video app the device has. */
    public static void playWithExternal(Context context, String url, AdConfig2 episode, SettingsManager settingsManager) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*");
        intent.putExtra("title", episode.getName());
        // The app chooser is shown with the episode name as its title, even when only one app
        // handles video.
        context.startActivity(Intent.createChooser(intent, episode.getName()));
    }

    private static MediaModel episode(String url, AdConfig2 episode, SettingsManager settingsManager) {
        // Episodes use type "1" and their still image as the poster.
        MediaModel media = MediaModel.of(episode.getId(), "1", episode.getName(), url, episode.getStillPath(), null, null);
        media.episodeId = episode.getId();
        media.episodeName = episode.getName();
        media.episodeNumber = episode.getEpisodeNumber();
        media.userAgent = settingsManager == null ? null : settingsManager.getSettings().getUserAgent();
        return media;
    }

    /** A relative uri names a file in the app's files directory. */
    public static Uri resolveUri(Context context, Uri uri) {
        // A uri with a scheme is returned unchanged; otherwise its path is placed under the files
        // directory, so "subs/a.srt" becomes that file inside getFilesDir(). A null path becomes a
        // file named "null".
        return uri.getScheme() != null ? uri : Uri.fromFile(new File(context.getFilesDir(), String.valueOf(uri.getPath())));
    }

    public static String formatTime(int millis, boolean withHours) {
        // Integer division drops the leftover milliseconds.
        int seconds = millis / 1000;
        // Hours appear when forced or from one hour up: 3725000 ms is 3725 s, shown as 1:02:05,
        // while 65000 ms shows as 01:05. Locale.US keeps the digits ASCII.
        if (withHours || seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** A random id made once per installation. */
    public static String getDeviceId(Context context) {
        android.content.SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String id = preferences.getString("device_id", null);
        // The first call stores a new random UUID, and later calls return that same id.
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("device_id", id).apply();
        }
        return id;
    }

    /** Remembers the server the user chose, for the next playback. */
    public static void applyServer(Context context, String server, boolean remember, SettingsManager settingsManager, AuthManager authManager) {
        // Overwrites the last stored choice under "server".
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("server", server).apply();
    }

    /** Remembers the stream the user chose, for the next playback. */
    public static void applyStream(Context context, String stream, boolean remember, SettingsManager settingsManager, AuthManager authManager) {
        // Overwrites the last stored choice under "stream".
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("stream", stream).apply();
    }
}
