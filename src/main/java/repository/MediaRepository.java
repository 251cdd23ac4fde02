/*
 * Central data access: one repository per application context wraps an ApiClient, a LocalDatabase
 * with its DAOs, and the settings and auth managers. Reads are wrapped in Observable.fromCallable,
 * so no work runs until subscription, and each subscription repeats it. Anything thrown inside,
 * including a missing user, reaches the subscriber's onError. Several methods only delegate to a
 * details method. Calls that need the user read it from authManager when the callable runs, not
 * when the Observable is built.
 */
package repository;

import android.content.Context;

import com.megaflix.data.local.AuthManager;
import com.megaflix.data.local.SettingsManager;
import com.megaflix.data.local.entity.Animes;
import com.megaflix.data.local.entity.Media;
import com.megaflix.data.local.entity.Series;
import com.megaflix.data.local.entity.Stream;
import com.megaflix.data.model.credits.Cast;
import com.megaflix.data.model.genres.GenresByID;
import com.megaflix.data.model.media.Resume;
import com.megaflix.data.model.report.Report;
import com.megaflix.data.model.settings.Settings;
import com.megaflix.data.model.upcoming.Upcoming;
import com.megaflix.data.remote.ApiClient;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;

import content.ContentItem;
import data.LocalDatabase;
import history.HistoryItem;
import lists.ListItem;
import releases.ReleaseItem;
import resources.PagedResource;
import subscriptions.SubscriptionCancelItem;
import subscriptions.SubscriptionItem;

/**
 * The app's one repository: titles from the backend, the device's database and the settings and
 * user managers. There is one per application; get(Context) gives it.
 */
public class MediaRepository {
    /**
     * Written only inside the synchronized get.
     */
    private static MediaRepository instance;

    public final Context context;
    public final ApiClient api;
    /**
     * Refers to this same instance under another name.
     */
    public final MediaRepository requestApi = this;
    public final LocalDatabase database;
    public final LocalDatabase.Dao<Animes> animeDao;
    public final LocalDatabase.Dao<Series> seriesDao;
    public final LocalDatabase.Dao historyCache;
    public final LocalDatabase.Dao resumeCache;
    /**
     * Built with the repository, so a replacement instance from get starts with its own fresh
     * managers.
     */
    public final SettingsManager settingsManager = new SettingsManager();
    public final AuthManager authManager = new AuthManager();

    /**
     * Private, so instances come only from get, which always passes the application context.
     */
    private MediaRepository(Context context) {
        this.context = context;
        api = new ApiClient(context);
        database = new LocalDatabase(context);
        animeDao = database.animeDao;
        seriesDao = database.seriesDao;
        historyCache = database.historyDao;
        resumeCache = database.resumeDao;
    }

    public static synchronized MediaRepository get(Context context) {
        // Keeping the application context, not an activity, stops the singleton from holding an
        // activity alive.
        Context app = context.getApplicationContext();
        // The instance is rebuilt when none exists or when the application context differs from
        // the one it holds.
        if (instance == null || instance.context != app) {
            instance = new MediaRepository(app);
        }
        return instance;
    }

    public Settings getSettings() {
        return settingsManager.getSettings();
    }

    /** Loads the settings from the backend and keeps them. */
    public Observable<Settings> loadSettings() {
        // Saving runs inside the callable, so settings are stored only after a subscriber runs it
        // and the request returns. A failed request throws before saveSettings.
        return Observable.fromCallable(() -> {
            Settings settings = api.item("api/settings", Settings.class);
            settingsManager.saveSettings(settings);
            return settings;
        });
    }

    public Observable<Media> getMovieDetails(String id, String code) {
        // Id "42" requests "api/media/42".
        return Observable.fromCallable(() -> api.item("api/media/" + id, Media.class));
    }

    public Observable<Media> getMovie(String id) {
        return getMovieDetails(id, null);
    }

    public Observable<Media> fetchMedia(String id, String code) {
        return getMovieDetails(id, code);
    }

    public Observable<Series> getSerieDetails(String id) {
        return Observable.fromCallable(() -> api.item("api/series/" + id, Series.class));
    }

    public Observable<Series> getSerie(String id) {
        return getSerieDetails(id);
    }

    public Observable<Animes> getAnimeDetails(String id) {
        return Observable.fromCallable(() -> api.item("api/animes/" + id, Animes.class));
    }

    public Observable<Animes> getAnime(String id) {
        return getAnimeDetails(id);
    }

    public Observable<Stream> getStreamingDetails(String id, String code) {
        return Observable.fromCallable(() -> api.item("api/streaming/" + id, Stream.class));
    }

    public Observable<Stream> getStream(String id, String userId) {
        return getStreamingDetails(id, userId);
    }

    /** An episode of a serie, as a response holding that episode. */
    public Observable<HistoryItem> loadEpisode(String episodeId) {
        // Episode id "7" requests "api/episodes/7".
        return Observable.fromCallable(() -> api.item("api/episodes/" + episodeId, HistoryItem.class));
    }

    public Observable<HistoryItem> loadAnimeEpisode(String episodeId) {
        // Anime episodes use the same endpoint as serie episodes.
        return loadEpisode(episodeId);
    }

    public Observable<Report> addFavoriteOnline(String id) {
        // The user id is appended as a query parameter; id "3" and user 9 give
        // "api/favorites/add/3?user=9". If getUserAuth returns null, the failure surfaces through
        // onError.
        return Observable.fromCallable(() -> api.item("api/favorites/add/" + id + "?user=" + authManager.getUserAuth().id, Report.class));
    }

    public Observable<Report> deleteFavoriteOnline(String id) {
        return Observable.fromCallable(() -> api.item("api/favorites/remove/" + id + "?user=" + authManager.getUserAuth().id, Report.class));
    }

    public boolean isAnimeFavorite(int id) {
        // The int id is looked up as a string; 15 checks "15".
        return animeDao.contains(String.valueOf(id));
    }

    public void saveMedia(Media media) {
        database.movieDao.save(media);
    }

    public void saveStream(Stream stream) {
        database.streamDao.save(stream);
    }

    /** The first page of one collection's titles: media, series, animes or streaming. */
    public Observable<GenresByID> getMediaPage(String collection) {
        // Always the first page; "series" requests "api/series?page=1".
        return Observable.fromCallable(() -> api.item("api/" + collection + "?page=1", GenresByID.class));
    }

    public Observable<PagedResource> getGenres() {
        return Observable.fromCallable(() -> api.item("api/genres", PagedResource.class));
    }

    public Observable<ContentItem> getLatestEpisodes() {
        return Observable.fromCallable(() -> api.item("api/latest", ContentItem.class));
    }

    public Observable<ReleaseItem> getUpcoming() {
        return Observable.fromCallable(() -> api.item("api/upcoming", ReleaseItem.class));
    }

    public Observable<Upcoming> getUpcomingDetails(String id) {
        return Observable.fromCallable(() -> api.item("api/upcoming/" + id, Upcoming.class));
    }

    public Observable<Cast> getCast(String id) {
        return Observable.fromCallable(() -> api.item("api/casts/" + id, Cast.class));
    }

    /** The user's online favourites (first page). */
    public Observable<ListItem> getFavoritesOnline() {
        return Observable.fromCallable(() -> api.item("api/favorites?user=" + authManager.getUserAuth().id, ListItem.class));
    }

    public Observable<Report> sendReport(String title, String message) {
        // Title and message are URL-encoded as UTF-8, so spaces and symbols survive the query
        // string; "bad link" becomes "bad+link".
        return Observable.fromCallable(() -> api.item("api/report?title=" + URLEncoder.encode(title, StandardCharsets.UTF_8)
                + "&message=" + URLEncoder.encode(message, StandardCharsets.UTF_8), Report.class));
    }

    /** The saved resume point under an episode's or title's id; an empty Resume when there is none. */
    public Observable<Resume> getResume(String id) {
        return Observable.fromCallable(() -> {
            // Reads the local resume cache, not the backend. The cast expects Resume objects
            // stored under the id.
            Resume resume = (Resume) resumeCache.get(id);
            // A missing entry yields a new empty Resume instead of null, because fromCallable
            // reports a null return as an error.
            return resume != null ? resume : new Resume();
        });
    }

    /** The signed-in user's subscription, as the cancel dialog takes it. */
    public Observable<SubscriptionCancelItem> getSubscription() {
        // Built locally from the signed-in user's id and name; no request is made.
        return Observable.fromCallable(() -> new SubscriptionCancelItem(authManager.getUserAuth().id, authManager.getUserAuth().name));
    }

    /** The signed-in user's plan: premium 1 for a subscriber. */
    public Observable<SubscriptionItem> getAccount() {
        // Also local: the user's name and stored premium value.
        return Observable.fromCallable(() -> new SubscriptionItem(authManager.getUserAuth().name, authManager.getUserAuth().premium));
    }
}
