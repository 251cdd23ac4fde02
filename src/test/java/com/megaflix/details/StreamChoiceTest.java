/*
 * Checks what each stream choice starts: server rows on the movie screen, the In app buttons of
 * server and related rows, and the Sources sheets of watch-history rows. With externalPlayer off a
 * choice plays in the in-app player. With it on, a sheet offers VLC, MX Player, Web Video Caster
 * and the in-app player, and each is checked by the intent it starts. History rows are saved to
 * the cache before the serie screen opens, so the screen lists them.
 */
package com.megaflix.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;

import com.google.android.gms.cast.framework.CastContext;
import com.megaflix.R;
import com.megaflix.data.local.entity.History;
import com.megaflix.ui.base.DetailsScreen;
import com.megaflix.ui.moviedetails.MovieDetailsActivity;

import org.junit.Test;

/** Choosing a stream on the movie screen's servers, the related titles and the watch history's sources. */
public class StreamChoiceTest extends DetailsBase {
    @Test
    public void serverRowsOpenEmbedsResolveAndPlayByTheSettings() {
        MovieDetailsActivity movie = open(null, "The Long Road");
        String url = backend.url();
        tap(movie.binding.content, "Embed");
        // An Embed row starts an activity with the embed url as its link extra instead of playing.
        assertEquals(url + "embed/long-road", started(movie).getStringExtra("link"));
        // Hosted opens a quality chooser, and item 1 plays the 1080 file.
        pick(() -> tap(movie.binding.content, "Hosted"), 1);
        assertEquals(url + "video/long-road-1080.mp4", played(movie).url);
        tap(movie.binding.content, "Main");
        assertEquals(url + "video/long-road.mp4", played(movie).url);

        // From here on, a server row opens the player sheet instead of playing directly.
        repo().getSettings().externalPlayer = 1;
        Dialog sheet = opened(() -> tap(movie.binding.content, "Main"));
        tapIn(sheet, "VLC");
        Intent vlc = started(movie);
        // VLC is addressed by package, with the stream as data, the title as an extra and a
        // headers bundle whose Referer is the backend root.
        assertEquals(Intent.ACTION_VIEW, vlc.getAction());
        assertEquals("org.videolan.vlc", vlc.getPackage());
        assertEquals(url + "video/long-road.mp4", vlc.getDataString());
        assertEquals("The Long Road", vlc.getStringExtra("title"));
        assertEquals(url, vlc.getBundleExtra("headers").getString("Referer"));
        String store = "market://details?id=com.mxtech.videoplayer.ad";
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.android.vending";
        shadowOf(movie.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), app);
        // With checkActivities on, only intents that resolve can start, so the store intent is
        // registered first. MX Player then opens its store page.
        shadowOf(movie.getApplication()).checkActivities(true);
        tapIn(sheet, "MX Player");
        assertEquals(store, started(movie).getDataString());
        tapIn(sheet, "In-app player");
        assertEquals(url + "video/long-road.mp4", played(movie).url);

        // "In app" plays whatever the setting: the direct link (ActionClickListener 1), a quality (ActionClickListener2 1).
        tapIn(opened(() -> tapRow(movie.binding.content, "Main", "In app")), "Play Main");
        // Main's In app dialog plays the direct link even though externalPlayer is on.
        assertEquals(url + "video/long-road.mp4", played(movie).url);
        Dialog qualities = opened(() -> tapRow(movie.binding.content, "Hosted", "In app"));
        ((ViewGroup) ((ViewGroup) qualities.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(url + "video/long-road-1080.mp4", played(movie).url);
        assertFalse(qualities.isShowing());
    }

    /** Related titles' "In app" (ActionClickListener 4) and the history's source sheets (StreamClickListener 4/0, PlaybackClickListener 8/6). */
    @Test
    public void relatedTitlesAndHistorySourcesPlayInTheApp() {
        // History entries for the serie, id 3, and the anime, id 5, give the history list its two
        // rows.
        repo().historyCache.save(new History("3", "Harbor Lights", null, "1"));
        repo().historyCache.save(new History("5", "Sky Runner", null, "anime"));
        DetailsScreen serie = open(null, "Harbor Lights");
        repo().getSettings().externalPlayer = 1;
        String url = backend.url();
        // Chooser item 0 on the related movie's In app, then Play Main, plays the movie from the
        // serie screen.
        pick(() -> tapRow(serie.binding.content, "The Long Road", "In app"), 0);
        tapIn(dialog(), "Play Main");
        assertEquals(url + "video/long-road.mp4", played(serie).url);

        String[][] rows = {{"Harbor Lights", "harbor-s1e1"}, {"Sky Runner", "sky-e1"}};
        // The history list is the last child of the content view.
        ViewGroup history = (ViewGroup) serie.binding.content.getChildAt(serie.binding.content.getChildCount() - 1);
        for (String[] row : rows) {
            pick(() -> tapRow(history, row[0], "Sources"), 0);
            // Web Video Caster starts an intent with the episode's url as data, and the in-app row
            // plays that same url.
            tapIn(dialog(), "Web Video Caster");
            assertEquals(url + "video/" + row[1] + ".mp4", started(serie).getDataString());
            tapIn(dialog(), "In-app player");
            assertEquals(url + "video/" + row[1] + ".mp4", played(serie).url);
        }
        // With a cast session started, Web Video Caster's intent is addressed to its package.
        CastContext.getSharedInstance(serie).getSessionManager().startSession();
        for (String[] row : rows) {
            pick(() -> tapRow(history, row[0], "Sources"), 0);
            tapIn(dialog(), "Web Video Caster");
            Intent cast = started(serie);
            assertEquals("com.instantbits.cast.webvideo", cast.getPackage());
            assertEquals(url + "video/" + row[1] + ".mp4", cast.getDataString());
        }
    }

    /** An anime episode's hosted server (StreamChooserListener 0): its sheet's Web Video Caster (PlaybackClickListener 0) and in-app rows. */
    @Test
    public void episodeHostedServerSheet() {
        DetailsScreen anime = open(null, "Sky Runner");
        repo().getSettings().watchAdsToUnlock = 0;
        repo().getSettings().externalPlayer = 1;
        // The inner action taps the episode and picks item 1, the hosted server. The outer pick
        // then takes item 1 of the quality chooser, which is the 720 file.
        pick(() -> pick(() -> tap(anime.binding.content, "E1  First Flight"), 1), 1);
        String video = backend.url() + "video/sky-e1-720.mp4";
        tapIn(dialog(), "Web Video Caster");
        Intent caster = started(anime);
        assertEquals("com.instantbits.cast.webvideo", caster.getPackage());
        assertEquals(video, caster.getDataString());
        assertEquals("Sky Runner", caster.getStringExtra("title"));
        tapIn(dialog(), "In-app player");
        assertEquals(video, played(anime).url);
        // Item 0 on the episode chooser opens the sheet, and VLC receives the anime's poster url
        // as an extra.
        pick(() -> tap(anime.binding.content, "E1  First Flight"), 0);
        tapIn(dialog(), "VLC");
        assertEquals(backend.url() + "img/poster-5.jpg", started(anime).getStringExtra("poster"));
    }
}
