/*
 * Builds the common frame of a details screen in code: a toolbar above a nested scroll column that
 * every helper appends to. onCreate sets up the repository, managers and preferences, reads the
 * "movie" extra, builds the views, tracks the cast session, draws the header only when the extra
 * is a Media, then calls the subclass's show and finally attaches the toolbar scroll listener.
 * Subclasses add their rows in show, call myListButton before loaded, and create disposables,
 * which onDestroy disposes only when set.
 */
package com.megaflix.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.megaflix.data.local.AuthManager;
import com.megaflix.data.local.SettingsManager;
import com.megaflix.data.local.entity.Media;
import com.megaflix.data.model.episode.LatestEpisodes;
import com.megaflix.data.model.genres.Genre;
import com.megaflix.ui.seriedetails.EpisodeDetailsActivity;

import java.util.stream.Collectors;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.adapters.GenreListAdapter;
import app.details.ScrollToolbarListener;
import app.dispatch.CallbackDispatcher;
import repository.MediaRepository;
import streams.StreamSelector;
import util.ToastHelper;

/**
 * What the details screens share: the item of extra "movie", the repository and managers, a
 * toolbar over a scrolling column with the title's texts, the cast session, and the watch history
 * ("Recently watched") at the bottom.
 */
public abstract class DetailsScreen extends Activity implements LifecycleOwner {
    /**
     * Null when the "movie" extra is missing or not a Media; loaded replaces it with the view
     * model's copy.
     */
    public Media media;
    public MediaRepository mediaRepository;
    public SettingsManager settingsManager;
    public AuthManager authManager;
    public SharedPreferences preferences;
    public GenreListAdapter genreListAdapter;
    public CastSession castSession;
    /**
     * Stays null until the callback of loadRewardedAd receives an ad.
     */
    public RewardedAd rewardedAd;
    /**
     * Set only by header, so it stays null when the extra was not a Media; loaded requires it.
     */
    public TextView title;
    public Button myList;
    /**
     * Never created here; subclasses assign it, and onDestroy disposes it only when they did.
     */
    public CompositeDisposable disposables;
    public final Binding binding = new Binding();

    /** The screen's views that listeners reach. */
    public static class Binding {
        public Toolbar toolbar;
        public TextView toolbarTitle;
        public NestedScrollView scrollView;
        public LinearLayout content;
        public ImageView favoriteImage;
        public FrameLayout unityBannerContainer;
        public FrameLayout adViewContainer;
        public NativeAdLayout nativeAdLayout;
        public LinearLayout adChoicesContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaRepository = MediaRepository.get(this);
        settingsManager = mediaRepository.settingsManager;
        authManager = mediaRepository.authManager;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        Object item = getIntent().getSerializableExtra("movie");
        // An extra that is absent or of another type leaves media null instead of failing the
        // cast.
        media = item instanceof Media ? (Media) item : null;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        binding.toolbar = new Toolbar(this);
        binding.toolbarTitle = new TextView(this);
        binding.toolbarTitle.setVisibility(View.GONE);
        binding.toolbar.addView(binding.toolbarTitle);
        root.addView(binding.toolbar);
        binding.scrollView = new NestedScrollView(this);
        binding.content = new LinearLayout(this);
        binding.content.setOrientation(LinearLayout.VERTICAL);
        binding.content.setPadding(24, 16, 24, 16);
        binding.scrollView.addView(binding.content);
        // Width MATCH_PARENT, and height 0 with weight 1, so the scroll column fills the height
        // the toolbar leaves.
        root.addView(binding.scrollView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        CastContext cast = CastContext.getSharedInstance(this);
        castSession = cast.getSessionManager().getCurrentCastSession();
        // Re-read on each cast state change, so castSession follows connects and disconnects while
        // the screen is open; it is null when no session exists.
        cast.addCastStateListener(state -> castSession = cast.getSessionManager().getCurrentCastSession());
        if (media != null) {
            header(media);
        }
        // show runs even when media is null, after the header so subclass rows appear beneath it;
        // the scroll listener is added after show.
        show();
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener());
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy ends the subscriptions the subclass still holds for
        // this screen.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    /** Fades the toolbar in as the column scrolls. */
    protected ViewTreeObserver.OnScrollChangedListener scrollListener() {
        return new ScrollToolbarListener(binding.scrollView, binding.toolbar);
    }

    /** Adds the screen's own buttons and rows below the header. */
    protected abstract void show();

    /** Title, overview, genres and rating. */
    protected void header(Media media) {
        // Falls back to the name when the title is null.
        title = text(media.getTitle() != null ? media.getTitle() : media.getName());
        title.setTextSize(22);
        text(media.getOverview());
        StringBuilder genres = new StringBuilder();
        for (Genre genre : media.getGenres()) {
            // No separator goes before the first name: genres Action then Drama give "Action,
            // Drama", and no genres give an empty text.
            genres.append(genres.length() == 0 ? "" : ", ").append(genre.getName());
        }
        text(genres);
        text("Rating: " + media.getVoteAverage());
    }

    /** "Add to My List", enabled once the view model loaded the title. */
    protected void myListButton() {
        // Created with no listener and disabled, so taps do nothing until loaded attaches the save
        // action.
        myList = button("Add to My List", null);
        myList.setEnabled(false);
    }

    /** The title as its view model loaded it: its name shown, and "Add to My List" saves it locally (CallbackDispatcher 12-15). */
    protected void loaded(Media item, CallbackDispatcher save) {
        // Title and myList must already exist, so header and myListButton have to run first; the
        // shown name comes from PlayerApps.history, which prefers the title over the name.
        media = item;
        title.setText(PlayerApps.history(item).getTitle());
        myList.setEnabled(true);
        myList.setOnClickListener(v -> {
            // The save runs on an io thread; the toast appears right away, without waiting for the
            // save to finish.
            Completable.fromAction(save).subscribeOn(Schedulers.io()).subscribe();
            ToastHelper.showToast(this, "Added to My List: " + PlayerApps.history(item).getTitle());
        });
    }

    public TextView text(CharSequence text) {
        TextView view = new TextView(this);
        view.setText(text);
        return add(view);
    }

    public Button button(String label, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(listener);
        return add(button);
    }

    public RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(this);
        list.setAdapter(adapter);
        return add(list);
    }

    public <V extends View> V add(V view) {
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT; returning the same view lets
        // text, button and list hand it back for further setup.
        binding.content.addView(view, new ViewGroup.LayoutParams(-1, -2));
        return view;
    }

    /** The watch history, as rows that reopen or replay a title. */
    protected StreamSelector recentlyWatched() {
        // A heading first, then the selector's adapter as a list; the selector is returned so the
        // caller can drive it.
        text("Recently watched");
        StreamSelector selector = new StreamSelector(this);
        list(selector.adapter);
        return selector;
    }

    /** The title's new episodes (the backend's latest): a row opens EpisodeDetailsActivity with it. */
    protected void newEpisodes() {
        text("New episodes");
        // Loads page 1 of api/latest and keeps only episodes whose media id equals this screen's
        // media id, so media must be non-null when this runs.
        list(new RowAdapter<LatestEpisodes, RowAdapter.Row>(this) {
            @Override
            protected Row holder(View row) {
                return new Row(row);
            }

            @Override
            protected View.OnClickListener open(Row holder, LatestEpisodes episode) {
                // The chosen episode travels under the same "movie" extra that onCreate reads.
                return v -> startActivity(new Intent(DetailsScreen.this, EpisodeDetailsActivity.class).putExtra("movie", episode));
            }
        }.from(() -> mediaRepository.api.page("api/latest", 1, LatestEpisodes.class).stream()
                .filter(episode -> media.getId().equals(episode.getMediaId())).collect(Collectors.toList())));
    }

    /** Loads the AdMob rewarded ad of the settings into rewardedAd. */
    public void loadRewardedAd() {
        // Only a successful load is handled; after a failure rewardedAd keeps its previous value.
        RewardedAd.load(this, settingsManager.getSettings().getAdmobRewardedUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
            }
        });
    }

    public int userPremium() {
        // Read from authManager on each call, not cached.
        return authManager.getUserAuth().getPremium();
    }
}
