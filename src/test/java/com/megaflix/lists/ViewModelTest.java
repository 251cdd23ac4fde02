/*
 * Checks that data loaded for the home, upcoming, account and settings screens appears on them,
 * and that load failures show up as toasts. The first test looks up rows in several home lists and
 * follows "Coming soon" into UpcomingTitlesActivity. It then clears history from Account and
 * clears all data from Settings, waiting for the stores to empty. The second test sets the server
 * URL preference to a local address and expects a "Could not load: " toast from the upcoming
 * screen and from a newly opened home.
 */
package com.megaflix.lists;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.megaflix.AppTestBase;
import com.megaflix.R;
import com.megaflix.ui.base.BaseActivity;
import com.megaflix.ui.settings.SettingsActivity;
import com.megaflix.ui.upcoming.UpcomingTitlesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import repository.MediaRepository;

/** The screens show what their view models post, errors included. */
public class ViewModelTest extends AppTestBase {
    @Test
    public void viewModelResultsReachTheScreens() {
        BaseActivity activity = open("Home");
        ViewGroup home = activity.content;
        // Finding these rows shows that the live, episode and anime lists were filled.
        row(home, "Live", "Sports Now");
        row(home, "New episodes by title", "Sky Runner - First Flight");
        row(home, "Anime", "Moon Garden");
        assertEquals(List.of("The Long Road", "Quiet Hours"), texts(list(home, "Movies")));
        assertEquals(List.of("Harbor Lights", "Office Hours", "Night Shift"), texts(list(home, "Series")));
        UpcomingTitlesActivity upcoming = start(UpcomingTitlesActivity.class, clickStarts(activity, row(home, "Coming soon", "Tidal Lines"), true));
        // The upcoming screen fills in after loading, so its texts are polled.
        waitFor(() -> texts(upcoming.getWindow().getDecorView()).containsAll(List.of("Tidal Lines", "Release: 2027-07-15", "Coming this summer.")));
        button(activity.getWindow().getDecorView(), "Account").performClick();
        waitFor(() -> texts(activity.content).contains("Guest"));
        button(activity.content, "Clear history").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_delete_from_history).performClick();
        MediaRepository repository = MediaRepository.get(activity);
        // A stream and an anime are saved after history is cleared, so only "Clear all data" can
        // empty them.
        repository.saveStream(repository.getStream("7", "1").blockingFirst());
        repository.animeDao.save(repository.getAnime("5").blockingFirst());
        SettingsActivity settings = start(SettingsActivity.class, clickStarts(activity, button(activity.getWindow().getDecorView(), "Settings"), true));
        button(settings.getWindow().getDecorView(), "Clear all data").performClick();
        waitFor(() -> repository.animeDao.all().isEmpty() && repository.database.streamDao.all().isEmpty());
    }

    @Test
    public void viewModelErrorsAreShown() {
        BaseActivity activity = home();
        // The row is found before the URL is changed, so home has already loaded its lists.
        View upcoming = row(activity.content, "Coming soon", "Tidal Lines");
        // commit writes synchronously, so the next screen reads the changed URL.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("server_url", "http://127.0.0.1:9/").commit();
        start(UpcomingTitlesActivity.class, clickStarts(activity, upcoming, true));
        waitFor(() -> lastToast() != null && lastToast().startsWith("Could not load: "));
        // The reset makes the second wait match only a toast from the reopened home.
        ShadowToast.reset();
        open("Home");
        waitFor(() -> lastToast() != null && lastToast().startsWith("Could not load: "));
    }
}
