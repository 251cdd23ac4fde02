/*
 * Opens the details screens from the home screen by tapping their text, then checks toasts,
 * drawables, started intents and database rows. The first test runs favourite, share, report, play
 * and the wifi-only check on one anime screen, so each step starts from the state the earlier
 * steps left. The second test walks four kinds of screen from a table and checks that My List
 * saves each title's id in the matching table.
 */
package com.megaflix.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.megaflix.R;
import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.base.BaseActivity;
import com.megaflix.ui.base.DetailsScreen;

import org.junit.Test;

import app.media.MediaModel;
import data.LocalDatabase;

/** The details screens' actions. */
public class DetailActionsTest extends DetailsBase {
    @Test
    public void animeFavouriteShareReportAndWifiCheck() {
        AnimeDetailsActivity anime = open(null, "Sky Runner");
        // My List turning enabled is the sign that the title has loaded, so its buttons are not
        // clicked before that.
        waitFor(() -> anime.myList.isEnabled());
        anime.binding.favoriteImage.performClick();
        waitToast("Added: Sky Runner");
        assertEquals(R.drawable.ic_in_favorite, shadowOf(anime.binding.favoriteImage.getDrawable()).getCreatedFromResId());
        // In local favourite mode the title is stored in the anime table under its id, 5.
        waitFor(() -> repo().animeDao.contains("5"));
        anime.binding.favoriteImage.performClick();
        waitToast("Removed: Sky Runner");
        waitFor(() -> !repo().animeDao.contains("5"));

        // With favoriteOnline at 1 the toast uses the online wording. The title was removed just
        // above, so this click adds it again.
        repo().getSettings().favoriteOnline = 1;
        anime.binding.favoriteImage.performClick();
        waitToast("Added to your favorites");
        assertEquals(R.drawable.ic_in_favorite, shadowOf(anime.binding.favoriteImage.getDrawable()).getCreatedFromResId());
        BaseActivity myList = open("Home");
        // With listsOnline on, home's My List shows the title under Favourites, and tapping that
        // row reopens the anime screen.
        repo().getSettings().listsOnline = 1;
        tap(root(myList), "My List");
        Intent reopened = clickStarts(myList, row(myList.content, "Favourites", "Sky Runner"), true);
        assertEquals(AnimeDetailsActivity.class.getName(), reopened.getComponent().getClassName());

        tap(anime.binding.content, "Share");
        Intent share = nextStarted(anime);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("'Sky Runner' on MegaFlix"));

        tap(anime.binding.content, "Report");
        ((EditText) dialog().findViewById(R.id.et_post)).setText("No sound");
        dialog().findViewById(R.id.view_report).performClick();
        waitToast("Your report has been sent");

        tap(anime.binding.content, "Play");
        MediaModel played = played(anime);
        assertEquals("Sky Runner", played.title);
        assertEquals(backend.url() + "video/sky-runner.mp4", played.url);
        // Here Moon Garden's Play opens a dialog instead of the player, so no activity is started.
        DetailsScreen premium = open(null, "Moon Garden");
        opened(() -> tap(premium.binding.content, "Play"));
        assertEquals(null, nextStarted(premium));

        // With wifi-only set and a mobile network, Play only toasts. This comes last because the
        // committed preference stays set for the rest of the test.
        wifiOnlyOnMobile();
        tap(anime.binding.content, "Play");
        waitToast("Wifi only is on: connect to a wifi network to play");
        assertEquals(null, nextStarted(anime));
    }

    /** Each screen loads its title through its view model; "Add to My List" saves it (CallbackDispatcher 12-15). */
    @Test
    public void addToMyListSavesTheLoadedTitle() {
        // Each row holds a section (null for the home list), a title and the id expected in the
        // dao at the same index, so the two arrays must stay in the same order.
        String[][] screens = {{null, "Sky Runner", "5"}, {null, "The Long Road", "1"}, {null, "Harbor Lights", "3"}, {"Live", "City Live", "7"}};
        LocalDatabase db = repo().database;
        LocalDatabase.Dao<?>[] daos = {db.animeDao, db.movieDao, db.seriesDao, db.streamDao};
        for (int i = 0; i < screens.length; i++) {
            DetailsScreen screen = open(screens[i][0], screens[i][1]);
            waitFor(() -> screen.myList.isEnabled());
            // The id must be absent first, so the later wait proves that the click saved it.
            assertFalse(daos[i].contains(screens[i][2]));
            screen.myList.performClick();
            waitToast("Added to My List: " + screens[i][1]);
            // These are copied into locals because the lambda cannot capture the changing loop
            // index i.
            LocalDatabase.Dao<?> dao = daos[i];
            String id = screens[i][2];
            waitFor(() -> dao.contains(id));
        }
    }
}
