/*
 * Fills the local stores with one title per list, then drives the My List, Account and Settings
 * screens from BaseActivity. saved() writes two history entries, a movie, an anime, a series and a
 * stream through MediaRepository, and each shows up as a row under its heading. A row tap must
 * start the matching details activity with the saved id. A row's remove control opens a confirm
 * dialog, and confirming empties the store and then the on-screen list. Account tests clear
 * history and resume points, cancel premium from two screens, and check that go-pro dialogs start
 * SettingsActivity and close.
 */
package com.megaflix.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.AppTestBase;
import com.megaflix.R;
import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.data.model.media.Resume;
import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.base.BaseActivity;
import com.megaflix.ui.base.DetailsScreen;
import com.megaflix.ui.moviedetails.MovieDetailsActivity;
import com.megaflix.ui.seriedetails.SerieDetailsActivity;
import com.megaflix.ui.settings.SettingsActivity;
import com.megaflix.ui.streaming.StreamingetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.listeners.ClickActionListener;
import billing.AccountStandIn;
import repository.MediaRepository;
import servers.ServerListAdapter;

/** My List and account from BaseActivity: rows reopen and remove their titles, the account clears history and cancels, go-pro buttons open the settings. */
public class MyListTest extends AppTestBase {
    /** The local lists each hold one title, as the details screens save them. */
    private static MediaRepository saved() {
        MediaRepository repository = MediaRepository.get(context());
        repository.historyCache.save(new History("1", "The Long Road", null, "0"));
        // The "Old Tape" entry is the Recently watched row that starts no activity when tapped.
        repository.historyCache.save(new History("9", "Old Tape", null, "tape"));
        // Each fetch is blocked on, so every list holds its single title before any screen opens.
        // Movie 2 is "Quiet Hours", which shows in both Watchlist and Favourites.
        repository.database.movieDao.save(repository.getMovie("2").blockingFirst());
        repository.animeDao.save(repository.getAnime("5").blockingFirst());
        repository.seriesDao.save(repository.getSerie("3").blockingFirst());
        // Stream 7 is the "City Live" row under Streams.
        repository.saveStream(repository.getStream("7", "1").blockingFirst());
        return repository;
    }

    /** The details screen's "More titles" (ServerListAdapter). */
    private static RecyclerView more(DetailsScreen screen) {
        // Only direct children of the details content column are scanned, and the first
        // RecyclerView with a ServerListAdapter is returned. If none is found, the test fails.
        ViewGroup column = screen.binding.content;
        for (int i = 0; i < column.getChildCount(); i++) {
            if (column.getChildAt(i) instanceof RecyclerView && ((RecyclerView) column.getChildAt(i)).getAdapter() instanceof ServerListAdapter) {
                return (RecyclerView) column.getChildAt(i);
            }
        }
        throw new AssertionError("no more titles");
    }

    private static void opens(Activity activity, View row, Class<?> screen, String id) {
        Intent intent = clickStarts(activity, row, true);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The "movie" extra must carry the saved id, not just target the right screen.
        assertEquals(id, ((Media) intent.getSerializableExtra("movie")).getId());
    }

    @Test
    public void myListRowsReopenTheirTitles() {
        saved();
        BaseActivity activity = open("My List");
        ViewGroup lists = activity.content;
        opens(activity, row(lists, "History", "The Long Road"), MovieDetailsActivity.class, "1");
        opens(activity, row(lists, "Watchlist", "Quiet Hours"), MovieDetailsActivity.class, "2");
        opens(activity, row(lists, "Favourites", "Quiet Hours"), MovieDetailsActivity.class, "2");
        opens(activity, row(lists, "Anime", "Sky Runner"), AnimeDetailsActivity.class, "5");
        opens(activity, row(lists, "Series", "Harbor Lights"), SerieDetailsActivity.class, "3");
        // Lists shows the saved series, as Series does.
        opens(activity, row(lists, "Lists", "Harbor Lights"), SerieDetailsActivity.class, "3");
        opens(activity, row(lists, "Streams", "City Live"), StreamingetailsActivity.class, "7");
        // A details screen's "More titles" (ServerListAdapter) and "Recently watched" (StreamSelector) rows.
        button(activity.getWindow().getDecorView(), "Home").performClick();
        // The series intent starts a real SerieDetailsActivity to reach its inner lists.
        DetailsScreen serie = start(SerieDetailsActivity.class, clickStarts(activity, row(lists, "Series", "Harbor Lights"), true));
        ViewGroup column = serie.binding.content;
        RecyclerView more = more(serie);
        // More titles mixes kinds: anime 6 opens anime details and movie 2 opens movie details.
        opens(serie, row(more, "Moon Garden"), AnimeDetailsActivity.class, "6");
        opens(serie, row(more, "Quiet Hours"), MovieDetailsActivity.class, "2");
        opens(serie, row(column, "Recently watched", "The Long Road"), MovieDetailsActivity.class, "1");
        // The "Old Tape" history entry opens nothing from Recently watched.
        assertNull(clickStarts(serie, row(column, "Recently watched", "Old Tape"), false));
        // A Media with type "Documentary" is clicked through a listener built directly on the
        // more-titles adapter. With no screen for that type, it shows a toast instead.
        Media other = new Media();
        other.id = "1";
        other.type = "Documentary";
        new ClickActionListener(new ServerListAdapter.ServerListHolder((ServerListAdapter) more.getAdapter(), more), other).onClick(more);
        assertEquals("This title is unavailable", lastToast());
    }

    /** Taps the row's Remove; returns the confirm dialog after checking its title and message. */
    private static Dialog remove(ViewGroup lists, String list, String title, int suffix) {
        ((ViewGroup) row(lists, list, title)).getChildAt(1).performClick();
        // The row's second child is its remove control, and the dialog it opens is the latest one
        // shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Zero skips the text checks. Otherwise the message is the confirm string, a space, the
        // title and the list-specific suffix.
        if (suffix != 0) {
            assertEquals(title, ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
            assertEquals(context().getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + title + context().getString(suffix),
                    ((TextView) dialog.findViewById(R.id.text_overview_label)).getText().toString());
        }
        return dialog;
    }

    @Test
    public void removeFromMyListAfterConfirming() {
        MediaRepository repository = saved();
        BaseActivity activity = open("My List");
        ViewGroup lists = activity.content;
        // Cancel and the close button must each dismiss the dialog without deleting. The anime
        // count of 1 checked below shows nothing was removed.
        for (int button : new int[] {R.id.text_view_cancel, R.id.bt_close}) {
            Dialog dialog = remove(lists, "Anime", "Sky Runner", R.string.from_your_history);
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        // Each entry holds the list, the row title, the suffix that list's dialog uses, and a
        // check that the backing store is empty afterwards.
        Object[][] rows = {{"History", "The Long Road", R.string.from_your_lists, (BooleanSupplier) () -> repository.historyCache.get("1") == null},
                {"Favourites", "Quiet Hours", R.string.from_your_lists, (BooleanSupplier) () -> repository.database.movieDao.all().isEmpty()},
                {"Anime", "Sky Runner", R.string.from_your_history, (BooleanSupplier) () -> repository.animeDao.all().isEmpty()},
                {"Series", "Harbor Lights", R.string.from_your_lists, (BooleanSupplier) () -> repository.seriesDao.all().isEmpty()},
                {"Streams", "City Live", R.string.from_your_history, (BooleanSupplier) () -> repository.database.streamDao.all().isEmpty()}};
        assertEquals(1, repository.animeDao.all().size());
        for (Object[] row : rows) {
            // view_delete_from_history confirms the removal. The store and then the on-screen list
            // are polled until they change.
            remove(lists, (String) row[0], (String) row[1], (Integer) row[2]).findViewById(R.id.view_delete_from_history).performClick();
            waitFor((BooleanSupplier) row[3]);
            waitFor(() -> !texts(list(lists, (String) row[0])).contains((String) row[1]));
        }
        // A new movie and series refill Watchlist and Lists, and tapping My List again reloads the
        // screen to show them.
        repository.database.movieDao.save(repository.getMovie("1").blockingFirst());
        repository.seriesDao.save(repository.getSerie("4").blockingFirst());
        button(activity.getWindow().getDecorView(), "My List").performClick();
        // Watchlist's dialog uses the from_history suffix, while Favourites uses from_your_lists
        // even though both read the movie store.
        remove(lists, "Watchlist", "The Long Road", R.string.from_history).findViewById(R.id.view_delete_from_history).performClick();
        remove(lists, "Lists", "Office Hours", R.string.from_your_lists).findViewById(R.id.view_delete_from_history).performClick();
        waitFor(() -> repository.database.movieDao.all().isEmpty() && repository.seriesDao.all().isEmpty());
        waitFor(() -> list(lists, "Watchlist").getChildCount() == 0 && list(lists, "Lists").getChildCount() == 0);
        // Online lists: the favourites are the backend's, and delete removes them there.
        repository.addFavoriteOnline("2").blockingFirst();
        repository.getSettings().listsOnline = 1;
        button(activity.getWindow().getDecorView(), "My List").performClick();
        remove(lists, "Favourites", "Quiet Hours", R.string.from_your_lists).findViewById(R.id.view_delete_from_history).performClick();
        waitFor(() -> "Removed from your favorites".equals(lastToast()) && list(lists, "Favourites").getChildCount() == 0);
    }

    @Test
    public void accountClearsHistoryAndCancelsTheSubscription() {
        MediaRepository repository = saved();
        // A resume point is saved so that clearing history can be shown to empty the resume cache
        // as well.
        Resume resume = new Resume();
        resume.id = "101";
        repository.resumeCache.save(resume);
        // Premium is set before Account opens, so the header reads "Guest (premium)".
        AccountStandIn.setPremium(true);
        BaseActivity activity = open("Account");
        waitFor(() -> texts(activity.content).contains("Guest (premium)"));
        button(activity.content, "Clear history").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.view_delete_from_history).performClick();
        assertEquals("History has been cleared !", lastToast());
        assertFalse(dialog.isShowing());
        // Clearing empties history and resume points but leaves the single saved anime.
        waitFor(() -> repository.historyCache.all().isEmpty() && repository.resumeCache.all().isEmpty());
        assertEquals(1, repository.animeDao.all().size());
        // The cancel flow runs both on the account content and on SettingsActivity, started from
        // the navigation's Settings button.
        for (Activity screen : new Activity[] {activity, start(SettingsActivity.class, clickStarts(activity, button(activity.getWindow().getDecorView(), "Settings"), true))}) {
            // Premium is set again each round because the previous round cancelled it.
            AccountStandIn.setPremium(true);
            View cancel = button(screen.getWindow().getDecorView(), "Cancel subscription");
            // performClick returns true only when a click listener ran, so waitFor retries until
            // the button is wired.
            waitFor(cancel::performClick);
            dialog = ShadowDialog.getLatestDialog();
            // bt_getcode confirms the cancel, after which the signed-in user's premium value is 0.
            dialog.findViewById(R.id.bt_getcode).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(0, AccountStandIn.signedInUser().getPremium().intValue());
        }
    }

    /** The tap opens a dialog whose go-pro button starts the settings and closes it. */
    private static void goPro(Activity activity, View tap) {
        // The previous latest dialog is kept so the wait ends only when the tap shows a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        tap.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Intent intent = clickStarts(activity, dialog.findViewById(R.id.text_view_go_pro), true);
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void goProButtonsOpenTheSettingsAndCloseTheirDialog() {
        BaseActivity activity = open("Home");
        ViewGroup home = activity.content;
        // Episode rows in two home lists, and the second child of a "New episodes by title" row,
        // each lead to a go-pro dialog.
        goPro(activity, row(home, "Latest episodes", "Harbor Lights - Pilot"));
        goPro(activity, ((ViewGroup) row(home, "New episodes by title", "Harbor Lights - Pilot")).getChildAt(1));
        goPro(activity, row(home, "Latest anime episodes", "Moon Garden - Seeds"));
        DetailsScreen serie = start(SerieDetailsActivity.class, clickStarts(activity, row(home, "Series", "Harbor Lights"), true));
        // On a series details screen, the second child of a More titles row shows the dialog too.
        goPro(serie, ((ViewGroup) row(more(serie), "Quiet Hours")).getChildAt(1));
        // A history entry for movie 2 gives its details screen a Recently watched row.
        MediaRepository.get(activity).database.historyDao.save(new History("2", "Quiet Hours", null, "0"));
        DetailsScreen movie = start(MovieDetailsActivity.class, clickStarts(activity, row(home, "Movies", "Quiet Hours"), true));
        // The Play button, the "Main" server row and the Recently watched row's second child each
        // show the dialog.
        goPro(movie, button(root(movie), "Play"));
        goPro(movie, row(list(movie.binding.content, "Servers"), "Main"));
        goPro(movie, ((ViewGroup) row(list(movie.binding.content, "Recently watched"), "Quiet Hours")).getChildAt(1));
        DetailsScreen premiumAnime = start(AnimeDetailsActivity.class, clickStarts(activity, row(home, "Anime", "Moon Garden"), true));
        // "Moon Garden" is labelled Premium on home, and its Resume button leads to go-pro.
        goPro(premiumAnime, button(root(premiumAnime), "Resume"));
        button(activity.getWindow().getDecorView(), "Account").performClick();
        // Account's "Go premium" button opens the same dialog from BaseActivity.
        goPro(activity, button(activity.content, "Go premium"));
    }
}
