/*
 * Checks how an episode's Play is gated from the home lists, an episode screen and the player's
 * related series. A free account gets an unlock dialog with a watch-ads view. With enableWebview
 * on, a countdown dialog plays the episode after ten seconds instead, and a premium account plays
 * at once. Settings and the premium flag stay changed for the later steps of a test, so those
 * steps depend on their order.
 */
package com.megaflix.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.megaflix.R;
import com.megaflix.ui.base.BaseActivity;
import com.megaflix.ui.base.DetailsScreen;

import org.junit.Test;

import java.time.Duration;

import billing.AccountStandIn;

/** The playback gates of an episode. */
public class PlaybackGatesTest extends DetailsBase {
    @Test
    public void latestEpisodeGate() {
        BaseActivity home = home();
        String episode = "Harbor Lights - Pilot", video = backend.url() + "video/harbor-s1e1.mp4";
        Dialog unlock = opened(() -> tap(home.content, episode));
        assertNotNull(unlock.findViewById(R.id.view_watch_ads_to_play));
        // The unlock dialog is closed before the webview case opens its own dialog.
        unlock.dismiss();

        repo().getSettings().enableWebview = 1;
        Dialog webview = opened(() -> tap(home.content, episode));
        assertNotNull(find(webview.getWindow().getDecorView(), "Your episode starts in 10 seconds"));
        // After 9 of the 10 seconds nothing has started. Two more seconds pass the mark, so the
        // dialog closes and episode 1 plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(null, nextStarted(home));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(webview.isShowing());
        assertEquals(video, played(home).url);

        // With the webview off and premium on, the tap skips both dialogs and plays at once.
        repo().getSettings().enableWebview = 0;
        AccountStandIn.setPremium(true);
        tap(home.content, episode);
        assertEquals(video, played(home).url);
    }

    /** A new episode by title: a free user can't play a premium one and watches the ad for a free one; a premium user plays. */
    @Test
    public void newEpisodeByTitleGate() {
        BaseActivity home = home();
        ViewGroup titles = list(home.content, "New episodes by title");
        Dialog locked = opened(() -> tapRow(titles, "Sky Runner - First Flight", "Play"));
        // For a free account, a premium episode's dialog hides the watch-ads view, so ads cannot
        // unlock it.
        assertEquals(View.GONE, locked.findViewById(R.id.view_watch_ads_to_play).getVisibility());
        opened(() -> tapRow(titles, "Harbor Lights - Pilot", "Play")).findViewById(R.id.view_watch_ads_to_play).performClick();
        // Right after the ads click nothing has started, and played then waits for the player, so
        // playback follows the ad and not the click.
        assertNull(shadowOf(home).peekNextStartedActivity());
        assertEquals(backend.url() + "video/harbor-s1e1.mp4", played(home).url);
        AccountStandIn.setPremium(true);
        // Once the account is premium, the episode that was locked plays through the same dialog.
        opened(() -> tapRow(titles, "Sky Runner - First Flight", "Play")).findViewById(R.id.view_watch_ads_to_play).performClick();
        assertEquals(backend.url() + "video/sky-e1.mp4", played(home).url);
    }

    /** A serie's new episode opens its screen (ClickActionListener 4); an episode without videos toasts. */
    @Test
    public void episodeScreenGateAndNoStreams() {
        DetailsScreen serie = open(null, "Harbor Lights");
        tap(serie.binding.content, "Harbor Lights - Pilot");
        // The episode row's tap starts an episode screen, which is started here from its intent.
        DetailsScreen episode = (DetailsScreen) next(serie);
        Dialog unlock = opened(() -> tap(episode.binding.content, "Play"));
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        assertEquals(backend.url() + "video/harbor-s1e1.mp4", played(episode).url);

        // With watchAdsToUnlock at 0 the Office Hours episode is tapped; it has no videos, so the
        // tap ends in the toast.
        repo().getSettings().watchAdsToUnlock = 0;
        DetailsScreen office = open(null, "Office Hours");
        tap(office.binding.content, "S1 E1  Monday");
        waitToast("No streams available for this title");
    }

    /** The player's related series load the serie and gate its first episode (MediaPlaybackObserver). */
    @Test
    public void relatedSerieGate() {
        DetailsScreen movie = open(null, "The Long Road");
        tap(movie.binding.content, "Main");
        // Main starts the player, which is started from its intent; its related series include
        // Harbor Lights, and that serie's first episode is gated like the others.
        Activity player = next(movie);
        Dialog unlock = opened(() -> tap(player.getWindow().getDecorView(), "Harbor Lights"));
        unlock.findViewById(R.id.view_watch_ads_to_play).performClick();
        // The wait looks for the episode's url among the player window's texts.
        waitFor(() -> shown(player).contains(backend.url() + "video/harbor-s1e1.mp4"));
        // A serie with no seasons yet is unavailable.
        tap(player.getWindow().getDecorView(), "Night Shift");
        waitToast("This title is unavailable");
    }
}
