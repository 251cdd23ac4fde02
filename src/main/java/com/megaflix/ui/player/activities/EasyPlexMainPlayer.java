/*
 * Plays the MediaModel passed in the launch intent and keeps two text rows, a title and a state,
 * in step with the fields that playback calls change. onCreate builds a scrolling column of
 * buttons and text, plays the intent's model, remembers its episode id, then fills the server,
 * link and episode lists from one background fetch. The methods that switch media (loadMedia,
 * updateMedia, loadMediaModel, playLink, playItem) all reach playMedia, which resets the flags and
 * the start time and redraws through show(). The ad helpers load an AdMob or Facebook ad, then go
 * on to playItem or a given action. onPause saves the elapsed position as a resume record.
 */
package com.megaflix.ui.player.activities;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.megaflix.R;
import com.megaflix.data.local.SettingsManager;
import com.megaflix.data.local.entity.Media;
import com.megaflix.data.model.media.Resume;
import com.megaflix.ui.base.RowAdapter;
import com.megaflix.ui.viewmodels.PlayerViewModel;
import com.startapp.sdk.adsbase.StartAppAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ads.AdConfig2;
import app.details.PlaybackClickListener;
import app.details.StreamChoiceListener;
import app.listeners.ErrorDialogFragment;
import app.listeners.MediaRemoveFragment;
import app.listeners.PlayerController;
import app.listeners.PlayerLaunchFragment;
import app.listeners.PlayerMediaAdapter;
import app.listeners.RelatedMediaAdapter;
import app.media.MediaModel;
import controls.PlayerHolder;
import history.HistoryItem;
import links.EpisodeLink;
import links.MediaLink;
import player.EpisodePlayerAdapter;
import player.SourceListAdapter;
import player.StreamLinkAdapter;
import playerservers.PlayerServerAdapter;
import repository.MediaRepository;
import state.PlayerSource;
import subtitles.SubtitleTrack;
import tracks.TrackState;
import util.ToastHelper;
import utils.ColorConstants;

/**
 * The in-app player, a stand-in that decodes nothing: it shows what it plays (extra
 * "easyplex_media_key"), its url, server, subtitles, tracks and position, and the lists to switch:
 * servers and subtitles, links, episodes, related series, more movies and live channels. Each
 * stream plays as DURATION long from its start; leaving the player saves where it stopped (the resume
 * point of the episode or title).
 */
public class EasyPlexMainPlayer extends Activity implements LifecycleOwner {
    /**
     * Index i names renderer i: show() and showTracks() read renderer i's disabled flag for
     * TRACKS[i], so this order must match the three groups in trackInfo.
     */
    static final String[] TRACKS = {"Video", "Audio", "Subtitles"};
    /**
     * Every stream counts as 1,440,000 ms (24 minutes). position() caps elapsed time at this
     * value, and onPause stores it as the resume duration.
     */
    public static final int DURATION = 24 * 60 * 1000;

    /**
     * playMedia replaces the whole model, while playLink, playItem and setSubtitle change fields
     * of the current model in place.
     */
    public MediaModel mediaModel = new MediaModel();
    public String currentServer;
    public MediaRepository repository;
    public SettingsManager settingsManager;
    public StartAppAd startAppAd;
    public PlayerController controller;
    public PlayerViewModel viewModel;
    public final PlayerHolder playerHolder = new PlayerHolder(this);
    /**
     * Its parameters decide which renderers are on. show() reads getRendererDisabled, and the
     * Tracks dialog hands the selector to StreamChoiceListener on OK.
     */
    public final DefaultTrackSelector trackSelector = new DefaultTrackSelector();
    /**
     * A fixed mapping with one group array per TRACKS name, passed to TrackState and
     * StreamChoiceListener.
     */
    public final MappingTrackSelector.MappedTrackInfo trackInfo =
            new MappingTrackSelector.MappedTrackInfo(new TrackGroupArray(1), new TrackGroupArray(1), new TrackGroupArray(1));
    public boolean playing;
    /**
     * Uptime in ms when the current media started. position() measures from here, so every
     * playMedia call restarts the position at zero.
     */
    public long startedAt;
    public boolean loading;
    /**
     * Only playLink raises this flag, right after playMedia has cleared it, so show() reports
     * "Link changed" until the next plain playMedia.
     */
    public boolean linkChanged;
    public String subtitleType;
    /** The episode the player was opened on; its servers stay at hand when a link switch drops the episode. */
    public String episodeId;
    private LinearLayout content;
    private TextView title;
    private TextView state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        repository = MediaRepository.get(this);
        settingsManager = repository.settingsManager;
        startAppAd = new StartAppAd(this);
        controller = new PlayerController(this);
        viewModel = new PlayerViewModel(repository);
        // Each episode that loadEpisode publishes opens the server dialog of showEpisodeServers.
        viewModel.episode.observe(this, this::showEpisodeServers);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // title and state are added before the buttons, so they sit at the top of the column; only
        // show() writes their text afterwards.
        title = text(null);
        state = text(null);
        button("Tracks", view -> showTracks());
        button("Episode servers", view -> {
            // If neither id is set there is no episode to load, so it toasts instead.
            String episode = mediaModel.episodeId != null ? mediaModel.episodeId : episodeId;
            if (episode == null) {
                ToastHelper.showNoStreams(this);
            } else {
                viewModel.loadEpisode(episode);
            }
        });
        button("Can't play? Other titles", view -> new ErrorDialogFragment(this).show());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        setContentView(scroll);
        // This runs after the views exist because playMedia ends in show(), which writes title and
        // state. The intent must carry this extra, since playMedia reads its server at once.
        playMedia((MediaModel) getIntent().getSerializableExtra("easyplex_media_key"));
        // Copied after playMedia, so it keeps the launch episode after later switches replace
        // mediaModel.
        episodeId = mediaModel.episodeId;
        // Runs last because it reads mediaModel.id and episodeId, both set just above.
        loadLists();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Resume resume = new Resume();
        // Keyed by the episode when one is playing, otherwise by the title, with id and mediaId
        // equal. For example, episode "e7" of title "t3" saves under "e7".
        resume.id = resume.mediaId = mediaModel.episodeId != null ? mediaModel.episodeId : mediaModel.id;
        // Elapsed time capped at DURATION, so a stream left open for 30 minutes saves 1,440,000.
        resume.resumePosition = position();
        resume.duration = DURATION;
        resume.deviceId = ColorConstants.getDeviceId(this);
        // A model with neither id saves nothing.
        if (resume.id != null) {
            viewModel.saveResume(resume);
        }
    }

    /**
     * Elapsed ms since startedAt, capped at DURATION. For example, 90,000 ms after playMedia gives
     * 90000, while 2,000,000 gives 1,440,000. The cap keeps the int cast within range.
     */
    public int position() {
        return (int) Math.min(DURATION, SystemClock.uptimeMillis() - startedAt);
    }

    public PlayerController getController() {
        return controller;
    }

    public PlayerController getPlayerController() {
        return controller;
    }

    /**
     * The source holds the current category and genre that loadLists sets from the fetched media.
     */
    public PlayerSource getPlayerSource() {
        return controller.source;
    }

    /**
     * Media changes arrive here. It clears loading and linkChanged, marks the media playing,
     * restarts the position clock and redraws.
     */
    public void playMedia(MediaModel media) {
        mediaModel = media;
        currentServer = media.server;
        // The controller takes the model before show(), which reads controller.serverName.
        controller.update(media);
        loading = false;
        linkChanged = false;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        show();
    }

    /**
     * loadMedia, updateMedia and loadMediaModel only forward to playMedia.
     */
    public void loadMedia(MediaModel media) {
        playMedia(media);
    }

    public void updateMedia(MediaModel media) {
        playMedia(media);
    }

    public void loadMediaModel(MediaModel media) {
        playMedia(media);
    }

    public void setLinkChanged(boolean changed) {
        linkChanged = changed;
        show();
    }

    /**
     * Only the flag and the label change. startedAt stays as it is, so position() keeps counting.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
        show();
    }

    /** The stand-in buffers for a second. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        show();
        // The delayed call passes false, which redraws and schedules nothing more, so a true call
        // shows "Loading" for about one second.
        if (loading) {
            state.postDelayed(() -> setLoading(false), 1000);
        }
    }

    /** An unpacked subtitle file now goes with the playing media. */
    public void setSubtitle(File file, String type) {
        // Stored as a file URI string. show() parses it back to a path and reports the subtitle
        // only while that file exists.
        mediaModel.subtitle = Uri.fromFile(file).toString();
        subtitleType = type;
        show();
    }

    /** A resolved link's streams: the one plays, or the picked quality of several; none toasts. */
    public void playLinks(ArrayList<MediaLink> links, boolean choose, String server) {
        // A null list and an empty list both toast and play nothing.
        if (links == null || links.isEmpty()) {
            ToastHelper.showNoStreams(this);
        } else if (!choose) {
            // Without a choice the first link plays, whatever its label.
            playLink(links.get(0).url, server);
        } else {
            // Labels follow list order, so the picked index maps straight back to links.
            CharSequence[] labels = new CharSequence[links.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = links.get(i).label;
            }
            new AlertDialog.Builder(this, R.style.MyAlertDialogTheme).setTitle(getString(R.string.select_qualities))
                    .setItems(labels, (dialog, which) -> playLink(links.get(which).url, server)).show();
        }
    }

    /**
     * Changes url and server on the current model instead of building a new one, so title, episode
     * and subtitle carry over.
     */
    private void playLink(String url, String server) {
        mediaModel.url = url;
        mediaModel.server = server;
        playMedia(mediaModel);
        // Must come after playMedia, which clears the flag this call raises.
        setLinkChanged(true);
    }

    /** The continuation of the interstitials: the episode's link at that position plays. */
    public void playItem(HistoryItem item, int position) {
        // Only the item's first entry is used, and position must be a valid index into its video
        // list.
        AdConfig2 episode = item.getItems().get(0);
        EpisodeLink link = episode.getVideos().get(position);
        // Episode id and name are set before playLink, so the redraw and a later onPause see the
        // new episode.
        mediaModel.episodeId = episode.getId();
        mediaModel.episodeName = episode.getName();
        playLink(link.getLink(), link.getServer());
    }

    /** AdMob's full-screen ad before the episode; it plays once the ad is dismissed. */
    public void showAdmob(HistoryItem item, int position) {
        // The ad is loaded from the interstitial unit id. The episode continues from the dismissal
        // callback, not from the reward.
        RewardedAd.load(this, settingsManager.getSettings().getAdmobInterstitialUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        playItem(item, position);
                    }
                });
                // The reward callback is empty because dismissal drives the continuation.
                ad.show(EasyPlexMainPlayer.this, reward -> { });
            }
        });
    }

    /** Facebook's interstitial before the episode; it plays once the ad is dismissed or fails to load. */
    public void showFacebook(HistoryItem item, int position) {
        // Unlike the AdMob path, a load error here also goes on to the episode.
        InterstitialAd ad = new InterstitialAd(this, settingsManager.getSettings().getFacebookUnitId());
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override public void onAdLoaded(Ad loaded) {
                ad.show();
            }

            @Override public void onInterstitialDismissed(Ad dismissed) {
                playItem(item, position);
            }

            @Override public void onInterstitialDisplayed(Ad shown) { }
            @Override public void onError(Ad failed, AdError error) {
                playItem(item, position);
            }
            @Override public void onAdClicked(Ad clicked) { }
            @Override public void onLoggingImpression(Ad logged) { }
        }).build());
    }

    /** The player's rewarded ad (AdMob); the reward runs the action. */
    public void showRewarded(Runnable then) {
        // Unlike showAdmob, the action runs from the reward callback, so it runs only when the ad
        // grants a reward.
        RewardedAd.load(this, settingsManager.getSettings().getAdmobRewardedUnitId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                ad.show(EasyPlexMainPlayer.this, reward -> then.run());
            }
        });
    }

    /** The episode's direct servers; a pick plays after the configured interstitial (PlaybackClickListener 4). */
    private void showEpisodeServers(HistoryItem item) {
        // A new dialog is built for each published episode, and each server button's listener is
        // handed that dialog.
        Dialog dialog = new Dialog(this);
        LinearLayout servers = new LinearLayout(this);
        servers.setOrientation(LinearLayout.VERTICAL);
        // Only the first entry's videos are listed.
        List<? extends EpisodeLink> videos = item.getItems().get(0).getVideos();
        for (int i = 0; i < videos.size(); i++) {
            // Embed and resolvable videos are skipped. The loop index, not the button count, goes
            // to the listener, so it still points into the full video list that playItem indexes.
            if (videos.get(i).getEmbed() == 1 || videos.get(i).getResolvable() == 1) {
                continue;
            }
            Button server = new Button(this);
            server.setText(videos.get(i).getServer());
            server.setOnClickListener(new PlaybackClickListener(this, item, i, dialog));
            servers.addView(server);
        }
        dialog.setContentView(servers);
        dialog.show();
    }

    /** Renderers on or off; OK applies them with the first track of each (StreamChoiceListener kind 1). */
    private void showTracks() {
        // A TrackState snapshot of the current parameters. The checkboxes edit its renderer
        // states, not the selector, until OK.
        TrackState tracks = new TrackState(trackSelector.getParameters(), trackInfo);
        boolean[] enabled = new boolean[TRACKS.length];
        for (int i = 0; i < enabled.length; i++) {
            // A checked box means the renderer is not disabled.
            enabled[i] = !tracks.rendererStates.get(i).disabled;
        }
        // Any dismissal, with or without OK, calls show(), so the Tracks line follows the
        // selector.
        new android.app.AlertDialog.Builder(this).setTitle("Tracks")
                .setMultiChoiceItems(TRACKS, enabled, (dialog, i, checked) -> tracks.rendererStates.get(i).disabled = !checked)
                .setPositiveButton(android.R.string.ok, new StreamChoiceListener(trackSelector.getParameters(), trackInfo, tracks, trackSelector))
                .setOnDismissListener(dialog -> show()).show();
    }

    /**
     * Adds six titled lists in screen order, three of which load themselves through from(). It
     * then fetches the title and fills the other three with the result.
     */
    private void loadLists() {
        PlayerServerAdapter servers = section("Servers and subtitles", new PlayerServerAdapter(this));
        // An episode uses PlayerLaunchFragment for its links and a title uses StreamLinkAdapter.
        // Both are PlayerMediaAdapter of EpisodeLink, so the fill below is the same.
        PlayerMediaAdapter<EpisodeLink, ?> links = section("Links", mediaModel.episodeId != null ? new PlayerLaunchFragment(this) : new StreamLinkAdapter(this));
        EpisodePlayerAdapter episodes = section("Episodes", new EpisodePlayerAdapter(this));
        section("Related series", new RelatedMediaAdapter(this)).from("api/series", Media.class);
        section("More movies", new MediaRemoveFragment(this)).from("api/media", Media.class);
        section("Live channels", new SourceListAdapter(this)).from("api/streaming", Media.class);
        // Captured here so the background fetch uses the id as it is now.
        String id = mediaModel.id;
        RowAdapter.fetch(() -> {
            // Starts from an empty Media, which stays in place when the request throws
            // IOException.
            Media media = new Media();
            try {
                media = repository.api.item("api/all/" + id, Media.class);
            } catch (IOException e) {
                // An episode's own id names no title: only its videos are listed.
            }
            // Reads the field when the fetch runs. When it is set, the episode's videos replace
            // the title's.
            if (episodeId != null) {
                media.videos = new ArrayList<>(repository.api.item("api/episodes/" + episodeId, HistoryItem.class).getItems().get(0).getVideos());
            }
            return media;
        }, media -> {
            // Category and genre go to the controller's source, and the genre is null when the
            // media has none.
            controller.source.currentCategory.set(media.getType());
            controller.source.currentGenre.set(media.getGenres().isEmpty() ? null : media.getGenres().get(0).getName());
            // The server list is rebuilt from the direct videos, the same filter
            // showEpisodeServers uses, plus one default subtitle when the subtitle url ends in
            // ".zip". For example, videos [embed, direct, resolvable] with "subs.zip" give
            // [direct, subtitle].
            servers.items = new ArrayList<>();
            for (EpisodeLink video : media.getVideos()) {
                if (video.getEmbed() != 1 && video.getResolvable() != 1) {
                    servers.items.add(video);
                }
            }
            if (media.getSubtitlesUrl() != null && media.getSubtitlesUrl().endsWith(".zip")) {
                servers.items.add(new SubtitleTrack(1, media.getSubtitlesUrl(), "Default"));
            }
            // The links list gets every video, filtered or not.
            links.items = new ArrayList<>(media.getVideos());
            episodes.items = EpisodePlayerAdapter.episodes(media);
            // The three adapters are notified only after all three lists have been replaced.
            servers.notifyDataSetChanged();
            links.notifyDataSetChanged();
            episodes.notifyDataSetChanged();
        });
    }

    /**
     * Appends a heading and a RecyclerView bound to the adapter. It returns the adapter with the
     * type it was passed, so callers can keep using that type's own fields.
     */
    private <A extends RecyclerView.Adapter<?>> A section(String name, A adapter) {
        text(name);
        RecyclerView list = new RecyclerView(this);
        list.setAdapter(adapter);
        content.addView(list);
        return adapter;
    }

    /**
     * Appends at call time, so the order of calls is the order on screen.
     */
    private TextView text(String value) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setPadding(24, 16, 24, 0);
        content.addView(view);
        return view;
    }

    private void button(String label, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(listener);
        content.addView(button);
    }

    /**
     * Redraws both text rows from mediaModel, the selector and the flags.
     */
    private void show() {
        MediaModel media = mediaModel;
        // The episode name is appended only when it is set and the title does not already end with
        // it. For example, "Show" with "Pilot" gives "Show - Pilot", while "Show Pilot" stays as
        // it is.
        boolean named = media.episodeName == null || String.valueOf(media.title).endsWith(media.episodeName);
        title.setText(media.title + (named ? "" : " - " + media.episodeName));
        // A subtitle counts only while its path is an existing file. Otherwise the line reads
        // "off".
        String subtitle = media.subtitle == null ? null : Uri.parse(media.subtitle).getPath();
        boolean subtitled = subtitle != null && new File(subtitle).isFile();
        StringBuilder tracks = new StringBuilder();
        for (int i = 0; i < TRACKS.length; i++) {
            // Lists each enabled renderer's name, so with all renderers disabled "Tracks:" stays
            // empty.
            tracks.append(trackSelector.getParameters().getRendererDisabled(i) ? "" : " " + TRACKS[i]);
        }
        // Loading outranks playing. The time shown is position() formatted by formatTime.
        state.setText((loading ? "Loading " : playing ? "Playing " : "Stopped ") + ColorConstants.formatTime(position(), false)
                + "\n" + media.url + "\nServer: " + controller.serverName.value
                + "\nSubtitles: " + (subtitled ? new File(subtitle).getName() + " (" + subtitleType + ")" : "off")
                + "\nTracks:" + tracks + (linkChanged ? "\nLink changed" : ""));
    }
}
