/*
 * Drives BaseActivity's home, browse and live screens through their list rows and checks which
 * details activity each tap starts. The static opens helper finds a row by list heading and title,
 * taps it, and compares the started intent's component and its "movie" extra with the expected
 * screen. A null screen means the tap must start nothing. One test lowers BackendServer.PAGE_SIZE
 * to force paging, and restorePages puts it back after each test. Network rows open a dialog whose
 * list is checked, tapped and closed, and then reopened for the other network to show that each
 * closed list keeps its own titles.
 */
package com.megaflix.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.megaflix.AppTestBase;
import com.megaflix.R;
import com.megaflix.data.local.entity.Media;
import com.megaflix.data.model.credits.Cast;
import com.megaflix.data.model.upcoming.Upcoming;
import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.base.BaseActivity;
import com.megaflix.ui.casts.CastDetailsActivity;
import com.megaflix.ui.moviedetails.MovieDetailsActivity;
import com.megaflix.ui.seriedetails.SerieDetailsActivity;
import com.megaflix.ui.streaming.StreamingetailsActivity;
import com.megaflix.ui.upcoming.UpcomingTitlesActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import androidx.recyclerview.widget.RecyclerView;
import app.details.MediaAdapter;
import backend.BackendServer;
import paging.PageList;

/** Browsing from BaseActivity: list rows open details, cast members, networks and the paged lists. */
public class BrowseTest extends AppTestBase {
    /**
     * Shorthand for the details activities that the row table below expects. LIVE is the streaming
     * details screen.
     */
    private static final Class<?> MOVIE = MovieDetailsActivity.class, SERIE = SerieDetailsActivity.class,
            ANIME = AnimeDetailsActivity.class, LIVE = StreamingetailsActivity.class;

    /**
     * Runs after every test because pagedListsFillPageByPage sets the static page size to one.
     * Without this reset, later tests in the same JVM would get single-item pages.
     */
    @After
    public void restorePages() {
        BackendServer.PAGE_SIZE = 12;
    }

    /** Taps the row; asserts the screen it opens (none for null) and the title under "movie". */
    private static void opens(BaseActivity activity, String list, String title, Class<?> screen) {
        // The last argument tells clickStarts whether an activity start is expected, so a null
        // screen expects no intent.
        Intent intent = clickStarts(activity, row(activity.content, list, title), screen != null);
        if (screen == null) {
            assertNull(title, intent);
            return;
        }
        // The row title is the assertion message, so a failing entry in the table is named.
        assertEquals(title, screen.getName(), intent.getComponent().getClassName());
        Object item = intent.getSerializableExtra("movie");
        // Upcoming rows carry an Upcoming object instead of a Media, so the extra is cast by its
        // runtime type. Any other type fails here with ClassCastException.
        String shown = item instanceof Media ? ((Media) item).getTitle() : ((Upcoming) item).getTitle();
        // Episode rows are labelled "Title - Episode", and only the part before " - " is the title
        // in the extra: "Harbor Lights - Pilot" expects "Harbor Lights". A label without the
        // separator is compared whole.
        assertEquals(title, shown, title.split(" - ")[0]);
    }

    @Test
    public void listRowsOpenTheirTitlesDetails() {
        BaseActivity activity = open("Home");
        View moon = row(activity.content, "Anime", "Moon Garden");
        // Row texts come in view order: title, premium label, rating, genre.
        assertEquals(List.of("Moon Garden", "Premium", "7.9", "Drama"), texts(moon));
        // The bar shows the 10-point rating halved onto five stars: 7.9 / 2 = 3.95, with up to
        // half a star of tolerance.
        assertEquals(7.9f / 2, ((RatingBar) moon.findViewById(R.id.ratingBar)).getRating(), 0.5f);
        // A row recycled from a premium title to a free one drops the label.
        RecyclerView animes = (RecyclerView) list(activity.content, "Anime");
        // A fresh holder is bound by hand, first to a premium title and then to a free one, which
        // is how RecyclerView reuses a view. Rebinding must clear the label, not only set it.
        MediaAdapter adapter = (MediaAdapter) animes.getAdapter();
        MediaAdapter.MediaViewHolder recycled = adapter.onCreateViewHolder(animes, 0);
        // Positions come from the adapter's own item order, so the test does not depend on how the
        // list is sorted.
        List<String> titles = adapter.items.stream().map(Media::getTitle).collect(Collectors.toList());
        adapter.onBindViewHolder(recycled, titles.indexOf("Moon Garden"));
        adapter.onBindViewHolder(recycled, titles.indexOf("Sky Runner"));
        assertFalse(texts(recycled.binding.getRoot()).contains("Premium"));
        // Each entry holds a list heading, a row title and the expected screen. "City Live" under
        // Recommended must start nothing, and "Coming soon" opens the upcoming list instead of a
        // details screen.
        Object[][] home = {{"Trending", "The Long Road", MOVIE}, {"Trending", "Harbor Lights", SERIE}, {"Trending", "Sky Runner", ANIME},
                {"Movies", "Quiet Hours", MOVIE}, {"Series", "Office Hours", SERIE}, {"Popular series", "Harbor Lights", SERIE},
                {"Anime", "Moon Garden", ANIME}, {"Live", "City Live", LIVE}, {"Recommended", "Sky Runner", ANIME},
                {"Recommended", "City Live", null}, {"Coming soon", "Dawn Patrol", UpcomingTitlesActivity.class},
                {"New episodes by title", "Harbor Lights - Pilot", SERIE}, {"New episodes by title", "Sky Runner - First Flight", ANIME}};
        for (Object[] row : home) {
            opens(activity, (String) row[0], (String) row[1], (Class<?>) row[2]);
        }
        // Browse is in the window's navigation, outside the content column, so it is looked up
        // from the decor view. The genre and kind buttons below are inside the content.
        button(activity.getWindow().getDecorView(), "Browse").performClick();
        button(activity.content, "Comedy").performClick();
        opens(activity, "Titles of the genre", "Office Hours", SERIE);
        opens(activity, "Titles of the genre", "City Live", null);
        opens(activity, "All", "The Long Road", MOVIE);
        // Switching the kind to animes refills the content lists, so Top rated then holds anime
        // titles.
        button(activity.content, "animes").performClick();
        opens(activity, "Top rated", "Moon Garden", ANIME);
        // On the live tab, live rows and the genre-filtered "Live by genre" rows open the
        // streaming details screen.
        button(activity.getWindow().getDecorView(), "Live").performClick();
        opens(activity, "Live now", "Sports Now", LIVE);
        button(activity.content, "Comedy").performClick();
        opens(activity, "Live by genre", "City Live", LIVE);
    }

    @Test
    public void castRowsOpenTheMemberWhoseFacebookButtonOpensTheProfile() {
        BaseActivity activity = open("Home");
        // One member is tapped on the home Cast list. The Cast tab then gives a cast list and a
        // hosts list, and all three intents must target CastDetailsActivity.
        Intent ada = clickStarts(activity, row(activity.content, "Cast", "Ada Stone"), true);
        button(activity.getWindow().getDecorView(), "Cast").performClick();
        Intent ben = clickStarts(activity, row(activity.content, "Cast", "Ben Carter"), true);
        Intent host = clickStarts(activity, row(activity.content, "Hosts", "Ada Stone"), true);
        for (Intent intent : List.of(ada, ben, host)) {
            assertEquals(CastDetailsActivity.class.getName(), intent.getComponent().getClassName());
        }
        assertEquals("Ben Carter", ((Cast) ben.getSerializableExtra("cast")).getName());
        // The host's intent starts a real CastDetailsActivity so its Facebook button can be
        // tapped. This member has a profile, so the button starts an ACTION_VIEW intent on it.
        CastDetailsActivity profile = start(CastDetailsActivity.class, host);
        Intent facebook = clickStarts(profile, button(profile.getWindow().getDecorView(), "Facebook"), true);
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals("https://www.facebook.com/ada.stone", facebook.getDataString());
        // The second member has no profile: the button starts nothing and only shows a toast.
        profile = start(CastDetailsActivity.class, ben);
        assertNull(clickStarts(profile, button(profile.getWindow().getDecorView(), "Facebook"), false));
        assertEquals("No Facebook Found", lastToast());
    }

    @Test
    public void networkDialogListsTheNetworksTitlesWhoseRowsOpenDetails() throws Exception {
        BaseActivity activity = open("Networks");
        // Each entry holds the list heading on the Networks screen, the network row, and the three
        // titles its dialog must show in order. The middle title is a series and is the one
        // tapped.
        String[][] networks = {{"Networks", "Northwind TV", "The Long Road", "Harbor Lights", "Sky Runner"},
                {"Discover networks", "Bluebird", "Quiet Hours", "Office Hours", "Moon Garden"}};
        List<ViewGroup> closed = new ArrayList<>();
        for (String[] network : networks) {
            row(activity.content, network[0], network[1]).performClick();
            // The network tap shows a dialog, which is the latest dialog.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(network[1], ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
            ViewGroup titles = dialog.findViewById(R.id.rv_movies_genres);
            // Looking up the last title first makes sure it is present before the whole list is
            // compared.
            row(titles, network[4]);
            // subList(2, 5) drops the heading and the network name, leaving the three titles.
            assertEquals(List.of(network).subList(2, 5), texts(titles));
            Intent intent = clickStarts(activity, row(titles, network[3]), true);
            assertEquals(SERIE.getName(), intent.getComponent().getClassName());
            dialog.findViewById(R.id.bt_close).performClick();
            assertFalse(dialog.isShowing());
            // The closed dialog's list view is kept so it can be checked after other dialogs load.
            closed.add(titles);
        }
        // A closed dialog's list keeps its network when the same list opens the other one.
        for (int i = 0; i < 2; i++) {
            // Round i opens the other entry's network from heading i: round 0 opens the second
            // network from the first heading, and round 1 the reverse.
            row(activity.content, networks[i][0], networks[1 - i][1]).performClick();
            row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres), networks[1 - i][4]);
            // The sleep and the main-looper idle give any late load into the old list time to
            // arrive, so the check below would see it.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            // Each closed list must still show its own network's three titles.
            assertEquals(List.of(networks[i]).subList(2, 5), texts(closed.get(i)));
        }
    }

    @Test
    public void pagedListsFillPageByPage() {
        // With one item per page, a list shows more than its first title only after several page
        // loads.
        BackendServer.PAGE_SIZE = 1;
        BaseActivity activity = open("Browse");
        ViewGroup column = activity.content;
        button(column, "series").performClick();
        // "Office Hours" is not first in these lists, so finding it needs at least a second page.
        row(column, "All", "Office Hours");
        row(column, "Top rated", "Office Hours");
        assertEquals(List.of("Harbor Lights", "Office Hours", "Night Shift"), texts(list(column, "Top rated")));
        button(column, "Action").performClick();
        row(column, "Titles of the genre", "Sky Runner");
        // The search list uses this config, so its first load shows a single row, as the count
        // below checks.
        activity.browse.listConfig = new PageList.Config(1);
        button(column, "Search").performClick();
        ViewGroup results = list(column, "Search results");
        row(results, "The Long Road");
        assertEquals(1, results.getChildCount());
        // The view right after the results list in the column loads the next page. The second
        // result is appended and the first one stays.
        column.getChildAt(column.indexOfChild(results) + 1).performClick();
        row(results, "Quiet Hours");
        assertEquals(List.of("The Long Road", "Quiet Hours"), texts(results));
        button(activity.getWindow().getDecorView(), "Live").performClick();
        button(activity.content, "Action").performClick();
        // The live genre list pages as well, with the same page size of one.
        row(activity.content, "Live by genre", "Sports Now");
    }

    @Test
    public void pagedListsWithoutConfigThrow() {
        BaseActivity activity = open("Browse");
        // With no genre list config, the next genre tap throws from the paging setup, and the
        // exact message is checked.
        activity.browse.genresListConfig = null;
        IllegalArgumentException genres = assertThrows(IllegalArgumentException.class, () -> button(activity.content, "Drama").performClick());
        assertEquals("PagedList.Config must be provided", genres.getMessage());
        button(activity.getWindow().getDecorView(), "Live").performClick();
        // The live tab's list config is cleared in the same way, so its genre tap throws the same
        // error.
        activity.live.listConfig = null;
        IllegalArgumentException streams = assertThrows(IllegalArgumentException.class, () -> button(activity.content, "Drama").performClick());
        assertEquals("PagedList.Config must be provided", streams.getMessage());
    }
}
