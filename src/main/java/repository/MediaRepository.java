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

import content.ContentItem;
import data.LocalDatabase;
import history.HistoryItem;
import lists.ListItem;
import releases.ReleaseItem;
import resources.PagedResource;
import subscriptions.SubscriptionCancelItem;
import subscriptions.SubscriptionItem;
import wi.h_2;

/**
 * The app's one repository: titles from the backend, the device's database and the settings and
 * user managers. There is one per application; get(Context) gives it.
 */
public class MediaRepository {
    private static MediaRepository instance;

    public final Context context;
    public final ApiClient api;
    public final MediaRepository requestApi = this;
    public final LocalDatabase database;
    public final LocalDatabase.Dao<Animes> animeDao;
    public final LocalDatabase.Dao<Series> seriesDao;
    public final LocalDatabase.Dao historyCache;
    public final LocalDatabase.Dao resumeCache;
    public final SettingsManager settingsManager = new SettingsManager();
    public final AuthManager authManager = new AuthManager();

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
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new MediaRepository(app);
        }
        return instance;
    }

    public Settings getSettings() {
        return settingsManager.getSettings();
    }

    /** Loads the settings from the backend and keeps them. */
    public h_2<Settings> loadSettings() {
        return h_2.fromCallable(() -> {
            Settings settings = api.item("api/settings", Settings.class);
            settingsManager.saveSettings(settings);
            return settings;
        });
    }

    public h_2<Media> getMovieDetails(String id, String code) {
        return h_2.fromCallable(() -> api.item("api/media/" + id, Media.class));
    }

    public h_2<Media> getMovie(String id) {
        return getMovieDetails(id, null);
    }

    public h_2<Media> fetchMedia(String id, String code) {
        return getMovieDetails(id, code);
    }

    public h_2<Series> getSerieDetails(String id) {
        return h_2.fromCallable(() -> api.item("api/series/" + id, Series.class));
    }

    public h_2<Series> getSerie(String id) {
        return getSerieDetails(id);
    }

    public h_2<Animes> getAnimeDetails(String id) {
        return h_2.fromCallable(() -> api.item("api/animes/" + id, Animes.class));
    }

    public h_2<Animes> getAnime(String id) {
        return getAnimeDetails(id);
    }

    public h_2<Stream> getStreamingDetails(String id, String code) {
        return h_2.fromCallable(() -> api.item("api/streaming/" + id, Stream.class));
    }

    public h_2<Stream> getStream(String id, String userId) {
        return getStreamingDetails(id, userId);
    }

    /** An episode of a serie, as a response holding that episode. */
    public h_2<HistoryItem> loadEpisode(String episodeId) {
        return h_2.fromCallable(() -> api.item("api/episodes/" + episodeId, HistoryItem.class));
    }

    public h_2<HistoryItem> loadAnimeEpisode(String episodeId) {
        return loadEpisode(episodeId);
    }

    public h_2<Report> addFavoriteOnline(String id) {
        return h_2.fromCallable(() -> api.item("api/favorites/add/" + id + "?user=" + authManager.getUserAuth().id, Report.class));
    }

    public h_2<Report> deleteFavoriteOnline(String id) {
        return h_2.fromCallable(() -> api.item("api/favorites/remove/" + id + "?user=" + authManager.getUserAuth().id, Report.class));
    }

    public boolean isAnimeFavorite(int id) {
        return animeDao.contains(String.valueOf(id));
    }

    public void saveMedia(Media media) {
        database.movieDao.save(media);
    }

    public void saveStream(Stream stream) {
        database.streamDao.save(stream);
    }

    /** The first page of one collection's titles: media, series, animes or streaming. */
    public h_2<GenresByID> getMediaPage(String collection) {
        return h_2.fromCallable(() -> api.item("api/" + collection + "?page=1", GenresByID.class));
    }

    public h_2<PagedResource> getGenres() {
        return h_2.fromCallable(() -> api.item("api/genres", PagedResource.class));
    }

    public h_2<ContentItem> getLatestEpisodes() {
        return h_2.fromCallable(() -> api.item("api/latest", ContentItem.class));
    }

    public h_2<ReleaseItem> getUpcoming() {
        return h_2.fromCallable(() -> api.item("api/upcoming", ReleaseItem.class));
    }

    public h_2<Upcoming> getUpcomingDetails(String id) {
        return h_2.fromCallable(() -> api.item("api/upcoming/" + id, Upcoming.class));
    }

    public h_2<Cast> getCast(String id) {
        return h_2.fromCallable(() -> api.item("api/casts/" + id, Cast.class));
    }

    /** The user's online favourites (first page). */
    public h_2<ListItem> getFavoritesOnline() {
        return h_2.fromCallable(() -> api.item("api/favorites?user=" + authManager.getUserAuth().id, ListItem.class));
    }

    public h_2<Report> sendReport(String title, String message) {
        return h_2.fromCallable(() -> api.item("api/report?title=" + URLEncoder.encode(title, StandardCharsets.UTF_8)
                + "&message=" + URLEncoder.encode(message, StandardCharsets.UTF_8), Report.class));
    }

    /** The saved resume point under an episode's or title's id; an empty Resume when there is none. */
    public h_2<Resume> getResume(String id) {
        return h_2.fromCallable(() -> {
            Resume resume = (Resume) resumeCache.get(id);
            return resume != null ? resume : new Resume();
        });
    }

    /** The signed-in user's subscription, as the cancel dialog takes it. */
    public h_2<SubscriptionCancelItem> getSubscription() {
        return h_2.fromCallable(() -> new SubscriptionCancelItem(authManager.getUserAuth().id, authManager.getUserAuth().name));
    }

    /** The signed-in user's plan: premium 1 for a subscriber. */
    public h_2<SubscriptionItem> getAccount() {
        return h_2.fromCallable(() -> new SubscriptionItem(authManager.getUserAuth().name, authManager.getUserAuth().premium));
    }
}
