package com.megaflix.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.megaflix.AppTestBase;
import com.megaflix.R;
import com.megaflix.data.model.upcoming.Upcoming;
import com.megaflix.ui.base.BaseActivity;
import com.megaflix.ui.settings.SettingsActivity;
import com.megaflix.ui.upcoming.UpcomingTitlesActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.account.MoviesListFragment;
import app.details.ClickAction;
import repository.MediaRepository;

/** J22: the screens show what their view models post, errors included; the view models keep their handles. */
public class ViewModelTest extends AppTestBase {
    @Test
    public void viewModelResultsReachTheScreens() {
        BaseActivity activity = open("Home");
        ViewGroup home = activity.content;
        row(home, "Live", "Sports Now");
        row(home, "New episodes by title", "Sky Runner - First Flight");
        row(home, "Anime", "Moon Garden");
        assertEquals(List.of("The Long Road", "Quiet Hours"), texts(list(home, "Movies")));
        assertEquals(List.of("Harbor Lights", "Office Hours"), texts(list(home, "Series")));
        UpcomingTitlesActivity upcoming = start(UpcomingTitlesActivity.class, clickStarts(activity, row(home, "Coming soon", "Tidal Lines"), true));
        waitFor(() -> texts(upcoming.getWindow().getDecorView()).containsAll(List.of("Tidal Lines", "Release: 2027-07-15", "Coming this summer.")));
        button(activity.getWindow().getDecorView(), "Account").performClick();
        waitFor(() -> texts(activity.content).contains("Guest"));
        button(activity.content, "Clear history").performClick();
        View clear = ShadowDialog.getLatestDialog().findViewById(R.id.view_delete_from_history);
        clear.performClick();
        MoviesListFragment account = (MoviesListFragment) ((ClickAction) shadowOf(clear).getOnClickListener()).receiver;
        assertEquals(2, account.moviesListViewModel.compositeDisposable.composite.size());
        MediaRepository repository = MediaRepository.get(activity);
        repository.saveStream(repository.getStream("7", "1").observable.blockingFirst());
        repository.animeDao.save(repository.getAnime("5").observable.blockingFirst());
        SettingsActivity settings = start(SettingsActivity.class, clickStarts(activity, button(activity.getWindow().getDecorView(), "Settings"), true));
        button(settings.getWindow().getDecorView(), "Clear all data").performClick();
        waitFor(() -> repository.animeDao.all().isEmpty() && repository.database.streamDao.all().isEmpty());
    }

    @Test
    public void viewModelErrorsAreShown() {
        Upcoming unknown = new Upcoming();
        unknown.id = "99";
        start(UpcomingTitlesActivity.class, new Intent(context(), UpcomingTitlesActivity.class).putExtra("movie", unknown));
        waitFor(() -> lastToast() != null && lastToast().startsWith("Could not load: "));
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString("server_url", "http://127.0.0.1:9/").commit();
        open("Home");
        waitFor(() -> lastToast() != null && lastToast().startsWith("Could not load: ") && !lastToast().contains("99"));
    }
}
