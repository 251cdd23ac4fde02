/*
 * Builds the launcher screen in code: a horizontally scrolling bar with one button per section
 * label, over a vertical scrolling column that showSection empties and refills. Section content is
 * appended through addBlock, addList, addPaged and addGenres, so the order of their calls is the
 * order on screen. Lists get their rows by observing view-model LiveData with this activity as
 * lifecycle owner, and showSection creates fresh view models each time a section opens. The first
 * section appears only after the repository's settings load ends, whether it succeeds or fails.
 */
package com.megaflix.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.Media;
import com.megaflix.data.model.credits.Cast;
import com.megaflix.data.model.genres.Genre;
import com.megaflix.data.model.genres.GenresByID;
import com.megaflix.data.model.networks.Network;
import com.megaflix.ui.settings.SettingsActivity;
import com.megaflix.ui.viewmodels.GenresViewModel;
import com.megaflix.ui.viewmodels.HomeViewModel;
import com.megaflix.ui.viewmodels.StreamingGenresViewModel;
import com.megaflix.ui.viewmodels.UpcomingViewModel;

import java.util.ArrayList;
import java.util.stream.Collectors;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.account.MoviesListFragment;
import app.cast.CastListFragment;
import app.details.MediaAdapter;
import app.discover.NetworkListFragment;
import app.home.CastHolderFragment;
import app.home.EpisodeSeriesFragment;
import app.home.EpisodesFragment;
import app.home.MediaClickRouter;
import app.home.SeriesHolderFragment;
import app.home.SettingsFragment;
import app.mylist.AnimeHistoryFragment;
import app.mylist.MediaFavoritesFragment;
import app.mylist.MediaHistoryFragment;
import app.mylist.MediaListFragment;
import app.mylist.MediaWatchlistFragment;
import app.mylist.SeriesHistoryFragment;
import app.mylist.StreamListFragment;
import app.networks.NetworkFragment;
import app.tv.CastHostFragment;
import browse.BrowseAdapter;
import content.ContentItem;
import downloads.DownloadMenu;
import home.MixedMediaAdapter;
import home.MoviesAdapter;
import home.SeriesAdapter;
import listing.ListingAdapter;
import logging.AppLogger;
import paging.PageList;
import releases.ReleaseItem;
import repository.MediaRepository;
import resources.PagedResource;
import streaming.StreamingAdapter;
import streaming.StreamingGridAdapter;
import upcoming.UpcomingAdapter;
import util.ToastHelper;

/**
 * The launcher: loads the settings, then shows the app's sections as buttons over a scrolling
 * content area. A section is a column of blocks, each a header and a list (or any view): another
 * screen adds its own with addBlock(title, view), or a new section with a button in SECTIONS and a
 * case in showSection.
 */
public class BaseActivity extends Activity implements LifecycleOwner {
    /**
     * Button order follows this array, and each label is also the key showSection switches on, so
     * a new label with no matching case falls into the default branch and shows Downloads.
     */
    public static final String[] SECTIONS = {"Home", "Browse", "Live", "Networks", "Cast", "My List", "Account", "Downloads", "Settings"};
    /**
     * Fetched once in onCreate and shared with every adapter and view model the sections create.
     */
    public MediaRepository repository;
    /**
     * The column every section is written into; showSection clears it before rebuilding, except
     * for Settings.
     */
    public LinearLayout content;
    /** The view models of the Browse and Live sections last shown. */
    public GenresViewModel browse;
    public StreamingGenresViewModel live;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = MediaRepository.get(this);
        LinearLayout bar = new LinearLayout(this);
        for (String section : SECTIONS) {
            Button button = new Button(this);
            button.setText(section);
            // Each lambda holds its own label, so a tap reopens exactly the section named on that
            // button.
            button.setOnClickListener(view -> showSection(section));
            bar.addView(button);
        }
        HorizontalScrollView barScroll = new HorizontalScrollView(this);
        barScroll.addView(bar);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(barScroll);
        // Width -1 is MATCH_PARENT, and height 0 with weight 1 lets the scroll view take all the
        // height the button bar leaves.
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        // No section is shown until the settings call ends; the success and error paths both open
        // Home on the main thread, so the screen starts on Home even when the settings fail.
        repository.loadSettings().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(settings -> showSection("Home"), e -> {
            AppLogger.error("Could not load the settings: %s", e);
            showSection("Home");
        });
    }

    /** Adds a block to the current section: a header over the view. */
    public void addBlock(String title, View view) {
        // The header and the view are appended at the end of content, so blocks stack in the order
        // they are added.
        TextView header = new TextView(this);
        header.setText(title);
        header.setTextSize(18);
        header.setPadding(16, 24, 16, 8);
        content.addView(header);
        content.addView(view);
    }

    /** Adds a block showing the adapter's rows. */
    public RecyclerView addList(String title, RecyclerView.Adapter<?> adapter) {
        // The adapter is attached before the list goes into the column; the list is returned so
        // callers can keep a handle to it.
        RecyclerView list = new RecyclerView(this);
        list.setAdapter(adapter);
        addBlock(title, list);
        return list;
    }

    public void showSection(String section) {
        // Settings opens its own activity and returns before content is cleared, so the current
        // section stays in place underneath.
        if (section.equals("Settings")) {
            startActivity(new Intent(this, SettingsActivity.class));
            return;
        }
        content.removeAllViews();
        switch (section) {
            case "Home": {
                // Each visit to Home makes new HomeViewModel and UpcomingViewModel instances,
                // observed with this activity as owner.
                HomeViewModel home = new HomeViewModel(repository);
                UpcomingViewModel upcoming = new UpcomingViewModel(repository);
                addList("Latest episodes", new EpisodesFragment(this));
                // Kept in a local because the EpisodeSeriesFragment of the next block is given
                // this same instance.
                SettingsFragment animeEpisodes = new SettingsFragment(this);
                addList("Latest anime episodes", animeEpisodes);
                addList("New episodes by title", rows(home.latestEpisodes, new EpisodeSeriesFragment(this, animeEpisodes)));
                // Loads page 1 of api/all and drops each item whose type is "streaming"; an item
                // with a null type is kept, since the literal is the receiver of equals.
                addList("Trending", new MixedMediaAdapter(this).from(() -> repository.api.page("api/all", 1, Media.class).stream()
                        .filter(media -> !"streaming".equals(media.getType())).collect(Collectors.toList())));
                addList("Movies", rows(home.movies, new MoviesAdapter(this)));
                addList("Series", rows(home.series, new SeriesAdapter(this)));
                addList("Popular series", new SeriesHolderFragment(this).from("api/series", Media.class));
                MediaAdapter animes = new MediaAdapter();
                animes.context = this;
                addList("Anime", animes);
                // Each page posted to home.animes replaces the adapter's items wholesale before
                // the list is redrawn.
                home.animes.observe(this, page -> {
                    animes.items = page.data;
                    animes.notifyDataSetChanged();
                });
                addList("Live", rows(home.streams, new StreamingAdapter(this)));
                addList("Recommended", new MediaClickRouter(this, repository.settingsManager).from("api/all", Media.class));
                addList("Coming soon", rows(upcoming.releases, new UpcomingAdapter(this)));
                addList("Cast", new CastHolderFragment(this).from("api/casts", Cast.class));
                // Errors of both view models go to showError; these observers are attached before
                // the two loads start.
                home.error.observe(this, this::showError);
                upcoming.error.observe(this, this::showError);
                home.loadHome();
                upcoming.loadUpcoming();
                break;
            }
            case "Browse": {
                browse = new GenresViewModel(repository);
                addGenres(browse.genres, browse.genreId);
                browse.loadGenres();
                addPaged("Titles of the genre", browse.genresList, new BrowseAdapter(this));
                EditText query = new EditText(this);
                query.setHint("Search titles");
                Button search = new Button(this);
                search.setText("Search");
                // The text is copied into searchQuery only when the button is tapped; typing alone
                // sets nothing.
                search.setOnClickListener(view -> browse.searchQuery.setValue(query.getText().toString()));
                addBlock("Search", query);
                content.addView(search);
                addPaged("Search results", browse.searchList, new BrowseAdapter(this));
                LinearLayout kinds = new LinearLayout(this);
                for (String kind : new String[] {"media", "series", "animes"}) {
                    Button button = new Button(this);
                    button.setText(kind);
                    // Both names get the same kind, so the All and Top rated blocks always switch
                    // together.
                    button.setOnClickListener(view -> {
                        browse.listName.setValue(kind);
                        browse.topName.setValue(kind);
                    });
                    kinds.addView(button);
                }
                addBlock("Lists", kinds);
                addPaged("All", browse.mediaList, new ListingAdapter(this));
                addPaged("Top rated", browse.topList, new ListingAdapter(this));
                // Both names start at "media", set only after addPaged has attached the observers
                // of mediaList and topList.
                browse.listName.setValue("media");
                browse.topName.setValue("media");
                break;
            }
            case "Live": {
                StreamingGenresViewModel streams = live = new StreamingGenresViewModel(repository);
                addPaged("Live now", streams.streamList, new StreamingAdapter(this));
                addGenres(streams.genres, streams.genreId);
                streams.loadGenres();
                addPaged("Live by genre", streams.genresList, new StreamingGridAdapter(this));
                // The query is set last, after every block of the section is observing.
                streams.searchQuery.setValue("");
                break;
            }
            case "Networks":
                // Both network blocks read the same endpoint through different adapters; the Cast
                // section does the same with api/casts.
                addList("Networks", new NetworkFragment(this).from("api/networks", Network.class));
                addList("Discover networks", new NetworkListFragment(this).from("api/networks", Network.class));
                break;
            case "Cast":
                addList("Cast", new CastListFragment(this).from("api/casts", Cast.class));
                addList("Hosts", new CastHostFragment(this).from("api/casts", Cast.class));
                break;
            case "My List":
                addList("History", new MediaHistoryFragment(this));
                addList("Watchlist", new MediaWatchlistFragment(this));
                addList("Favourites", new MediaFavoritesFragment(this));
                addList("Anime", new AnimeHistoryFragment(this));
                addList("Series", new SeriesHistoryFragment(this));
                addList("Lists", new MediaListFragment(this));
                addList("Streams", new StreamListFragment(this));
                break;
            case "Account":
                // A single block whose view MoviesListFragment builds directly through
                // onCreateView(this).
                addBlock("Account", new MoviesListFragment().onCreateView(this));
                break;
            // Reached by Downloads and by any label without a case of its own.
            default:
                addBlock("Downloads", DownloadMenu.view(this));
                break;
        }
    }

    /** A row of genre buttons from the view model's genres; a tap sets the genre id the list below shows. */
    private void addGenres(LiveData<PagedResource> genres, MutableLiveData<String> genreId) {
        LinearLayout row = new LinearLayout(this);
        HorizontalScrollView scroll = new HorizontalScrollView(this);
        scroll.addView(row);
        addBlock("Genres", scroll);
        // Each posted page appends its genres after the buttons already in the row, which is not
        // cleared between posts; a tap only writes the genre's id into genreId.
        genres.observe(this, page -> {
            for (Genre genre : page.data) {
                Button button = new Button(this);
                button.setText(genre.getName());
                button.setOnClickListener(view -> genreId.setValue(genre.getId()));
                row.addView(button);
            }
        });
    }

    /** The adapter shows the rows of each page a view model posts to the LiveData. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private RowAdapter<?, ?> rows(LiveData<?> pages, RowAdapter adapter) {
        // The page's type picks its data: ContentItem first, then ReleaseItem, and anything else
        // is cast to GenresByID, so any other type throws ClassCastException. The data is copied
        // into a new ArrayList on each post, so the adapter never holds the page's own list.
        pages.observe(this, page -> {
            adapter.items = new ArrayList<>(page instanceof ContentItem ? ((ContentItem) page).data
                    : page instanceof ReleaseItem ? ((ReleaseItem) page).data : ((GenresByID) page).data);
            adapter.notifyDataSetChanged();
        });
        // Returns the adapter it was given so the call can sit inline inside addList.
        return adapter;
    }

    /** A view model's error, told to the user. */
    public void showError(String message) {
        // Every message gets the prefix "Could not load: " and is shown as a toast.
        ToastHelper.showToast(this, "Could not load: " + message);
    }

    /** A block of a paged list, with a button that loads its next page. */
    private void addPaged(String title, LiveData<PageList> pages, RowAdapter<Media, ?> adapter) {
        // The More button starts hidden and sits right under the list, so it stays invisible until
        // the first page arrives.
        addList(title, adapter);
        Button more = new Button(this);
        more.setText("More");
        more.setVisibility(View.GONE);
        content.addView(more);
        pages.observe(this, page -> {
            adapter.items = new ArrayList<>(page);
            adapter.notifyDataSetChanged();
            // The listener is replaced on each post, so More always asks the latest page for its
            // next one; a complete page hides the button.
            more.setOnClickListener(view -> page.loadNext());
            more.setVisibility(page.isComplete() ? View.GONE : View.VISIBLE);
        });
    }
}
