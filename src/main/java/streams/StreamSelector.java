/*
 * Reads the watch history from the local database and shows it as a list whose rows carry
 * title-specific buttons. A movie row (historyType "0") gets one play button, and any other row
 * gets four buttons that share CastItemClick with kinds 0 to 3. Each click first loads the title's
 * details and stops if the title is locked. It then reaches the static play helpers, which send
 * the stream to a connected cast session or else to the local player. The selector is the shared
 * hub: clicks reach its context, repository and settings through adapter.selector.
 */
package streams;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.SettingsManager;
import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.PlayerApps;
import com.megaflix.ui.base.RowAdapter;
import com.megaflix.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import ads.AdConfig2;
import ads.AdPlacement;
import app.adapters.GenreListAdapter;
import app.details.AdManager;
import app.details.GenreChoiceHolder;
import app.details.StreamChoiceListener;
import app.listeners.ClickActionListener;
import history.HistoryItem;
import links.EpisodeLink;
import repository.MediaRepository;
import sources.QualityHolder;
import sources.CastSourceHolder;
import sources.ChoiceHolder;
import sources.SourceHolder;
import sources.TorrentHolder;
import streaming.AltLinkChooserListener;

/**
 * The watch history, shown as "Recently watched" on the details screens: a row per title that
 * reopens it (ClickActionListener 9) and replays it: a movie through its servers (StreamItemClick),
 * a serie's or anime's first episode through its servers, its sources, a download or Web Video
 * Caster (CastItemClick).
 */
public class StreamSelector {
    public final Context context;
    public final MediaRepository mediaRepository, animeRepository;
    public final SettingsManager settingsManager;
    public GenreListAdapter genreListAdapter;
    public final StreamAdapter adapter;

    public StreamSelector(Context context) {
        this.context = context;
        // Both repository fields refer to the one instance from MediaRepository.get, and the
        // settings come from that same repository.
        mediaRepository = animeRepository = MediaRepository.get(context);
        settingsManager = mediaRepository.settingsManager;
        adapter = new StreamAdapter(this);
        // Each list delivered by the history query replaces items wholesale and redraws every row.
        RowAdapter.fetch(() -> mediaRepository.database.historyDao.all(), list -> {
            adapter.items = list;
            adapter.notifyDataSetChanged();
        });
    }

    /** Starts a player app, or its store page when it is missing. */
    public void startApp(Intent intent) {
        PlayerApps.start(context, intent);
    }

    public static class StreamAdapter extends RecyclerView.Adapter<RowAdapter.Row> {
        public static int viewType;
        /**
         * All three fields hold the same selector.
         */
        public final StreamSelector outer, selector, owner;
        /**
         * Starts empty, so getItemCount returns 0 until the history arrives.
         */
        public List<History> items = new ArrayList<>();

        public StreamAdapter(StreamSelector selector) {
            outer = this.selector = owner = selector;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RowAdapter.Row onCreateViewHolder(ViewGroup parent, int type) {
            LinearLayout row = new LinearLayout(parent.getContext());
            // The title takes all spare width (width 0, weight 1, height -2 is WRAP_CONTENT);
            // buttons are appended after it on bind.
            row.addView(new TextView(parent.getContext()), new LinearLayout.LayoutParams(0, -2, 1));
            return new RowAdapter.Row(row);
        }

        @Override
        public void onBindViewHolder(RowAdapter.Row holder, int position) {
            History history = items.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            // Recycled rows still hold the previous title's buttons. Removing every child after
            // index 0 keeps only the title, so buttons never pile up; a series row with 5 children
            // loses 4 before a movie row adds its single button.
            row.removeViews(1, row.getChildCount() - 1);
            ((TextView) row.getChildAt(0)).setText(history.getTitle());
            // Tapping the row outside a button reopens the title.
            row.setOnClickListener(new ClickActionListener(this, history));
            // Only the exact string "0" marks a movie; null or any other value, "anime" included,
            // gets the episode buttons.
            if ("0".equals(history.historyType)) {
                button(row, "Play", new StreamItemClick(this, history));
            } else {
                // The kind number given here decides which branch CastItemClick.episode takes.
                button(row, "Play", new CastItemClick(this, history, 0));
                button(row, "Web Video Caster", new CastItemClick(this, history, 1));
                button(row, "Sources", new CastItemClick(this, history, 2));
                button(row, "Download", new CastItemClick(this, history, 3));
            }
        }

        private static void button(LinearLayout row, String label, View.OnClickListener listener) {
            Button button = new Button(row.getContext());
            button.setText(label);
            button.setOnClickListener(listener);
            row.addView(button);
        }

        /** Plays video index of the movie, on the cast device when a session is connected. */
        public static void startMediaStream(StreamAdapter adapter, Media media, int index, History history, String url) {
            // The video is read before the cast check, so index must lie within the movie's videos
            // even when casting.
            EpisodeLink video = media.getVideos().get(index);
            // When casting, the title and poster go to the receiver with the url; otherwise the
            // local player gets the history and the video entry, with no episode.
            if (PlayerApps.casting(PlayerApps.castSession(adapter.selector.context))) {
                PlayerApps.cast(PlayerApps.castSession(adapter.selector.context), url, history.getTitle(), media.getPosterPath());
            } else {
                PlayerApps.play(adapter.selector.context, history, null, url, video);
            }
        }

        public static void openEmbed(StreamAdapter adapter, String link) {
            EmbedActivity.open(adapter.selector.context, link);
        }

        /** Plays video index of the episode, on the cast device when a session is connected. */
        public static void startEpisodeStream(StreamAdapter adapter, HistoryItem item, History history, int index, String url) {
            // Always plays from the history item's first entry; index selects among that entry's
            // videos.
            play(adapter, history, item.getItems().get(0), url, item.getItems().get(0).getVideos().get(index));
        }

        static void play(StreamAdapter adapter, History history, AdConfig2 episode, String url, EpisodeLink video) {
            if (PlayerApps.casting(PlayerApps.castSession(adapter.selector.context))) {
                // The cast title joins the history title and episode name: title "Show" and
                // episode "Ep 1" give "Show - Ep 1".
                PlayerApps.cast(PlayerApps.castSession(adapter.selector.context), url, history.getTitle() + " - " + episode.getName(), history.getPoster());
            } else {
                PlayerApps.play(adapter.selector.context, history, episode, url, video);
            }
        }

        /**
         * This method and playAltLink both end in the same episode playback.
         */
        public static void playLink(StreamAdapter adapter, HistoryItem item, History history, int index, String url) {
            startEpisodeStream(adapter, item, history, index, url);
        }

        public static void playAltLink(StreamAdapter adapter, HistoryItem item, History history, int index, String url) {
            startEpisodeStream(adapter, item, history, index, url);
        }

        /** A movie row's play button: the movie's servers (StreamChoiceListener kind 5). */
        public static class StreamItemClick implements View.OnClickListener {
            public final StreamAdapter adapter, parent;
            public final History history;

            public StreamItemClick(StreamAdapter adapter, History history) {
                this.adapter = parent = adapter;
                this.history = history;
            }

            @Override
            public void onClick(View v) {
                Context context = adapter.selector.context;
                // The movie is loaded by the history id. If it is locked, the lock dialog's action
                // gets a ClickActionListener and no chooser opens. Otherwise the chooser lists the
                // movie's videos, using the cast session found at the moment of the click.
                PlayerApps.load(adapter.selector.mediaRepository.getMovie(history.getId()), context, media -> {
                    if (!PlayerApps.locked(context, media, dialog -> new ClickActionListener(adapter, dialog))) {
                        PlayerApps.choose(context, history.getTitle(), media.getVideos(), new StreamChoiceListener(this, media, PlayerApps.castSession(context), history));
                    }
                });
            }
        }

        /**
         * A serie or anime row's buttons on its first episode: kind 0 its servers (StreamChoiceListener
         * kind 7), 1 Web Video Caster (ClickActionListener 11), 2 its sources, 3 a download.
         */
        public static class CastItemClick implements View.OnClickListener {
            public final StreamAdapter adapter, parent;
            public final History history;
            public final int kind;

            public CastItemClick(StreamAdapter adapter, History history, int kind) {
                this.adapter = parent = adapter;
                this.history = history;
                this.kind = kind;
            }

            @Override
            public void onClick(View v) {
                MediaRepository repository = adapter.selector.mediaRepository;
                // Any historyType other than "anime" loads serie details.
                Observable<? extends Media> title = "anime".equals(history.historyType) ? repository.getAnimeDetails(history.getId()) : repository.getSerieDetails(history.getId());
                PlayerApps.<Media>load(title, adapter.selector.context, media -> {
                    if (!PlayerApps.locked(adapter.selector.context, media, dialog -> new ClickActionListener(adapter, dialog))) {
                        // Only the episode returned by AdManager.firstEpisode is offered to the
                        // four kinds.
                        episode(v, media, AdManager.firstEpisode(media));
                    }
                });
            }

            private void episode(View v, Media media, AdConfig2 episode) {
                Context context = adapter.selector.context;
                // A title with no episode, or an episode with no videos, stops here with a toast,
                // so the later branches can read videos.get(0) from a non-empty list.
                if (episode == null || episode.getVideos().isEmpty()) {
                    util.ToastHelper.showNoStreams(context);
                    return;
                }
                // An episode without its own poster takes the title's, before the history item is
                // built from the episode.
                if (episode.posterPath == null) {
                    episode.posterPath = media.getPosterPath();
                }
                HistoryItem item = PlayerApps.item(episode);
                // Kinds 0, 1 and 2 have their own branches; kind 3 and any other value fall
                // through to the download branches.
                if (kind == 0) {
                    PlayerApps.choose(context, episode.getName(), episode.getVideos(), new StreamChoiceListener(this, item, history.getTitle(), history));
                } else if (kind == 1) {
                    new ClickActionListener(this, item).onClick(v);
                } else if (kind == 2) {
                    PlayerApps.choose(context, episode.getName(), episode.getVideos(), (dialog, which) -> source(item, which));
                } else if (episode.getVideos().get(0).getResolvable() == 1) {
                    PlayerApps.resolve(context, episode.getVideos().get(0).getLink(), new QualityHolder(this, item, history, 0));
                } else {
                    downloadEpisode(episode, episode.getVideos().get(0).getLink(), episode.getVideos().get(0));
                }
            }

            /** A source picked: its embed page, or its streams through the holder (anime / serie) for casting, a hosted or a direct link. */
            private void source(HistoryItem item, int which) {
                AdPlacement video = item.getItems().get(0).getVideos().get(which);
                boolean anime = "anime".equals(history.historyType), hosted = video.getResolvable() == 1;
                // The holder depends on three tests: casting, hosted (resolvable 1) and anime. A
                // hosted, non-anime source with no cast session, for example, gets
                // AltLinkChooserListener.
                SourceHolder source = PlayerApps.casting(PlayerApps.castSession(adapter.selector.context))
                        ? anime ? new sources.SourceClickListener(this, item, history, which) : new CastSourceHolder(this, item, history, which)
                        : hosted ? anime ? new ChoiceHolder(this, item, history, which) : new AltLinkChooserListener(this, item, history, which)
                        : anime ? new GenreChoiceHolder.PlayerGenresAdapter.GenreViewHolder(this, item, history, which)
                        : new TorrentHolder.TorrentAdapter.TorrentViewHolder(this, item, history, which);
                // An embed source only opens its page, and the holder built above goes unused.
                if (video.getEmbed() == 1) {
                    openEmbed(adapter, video.getLink());
                } else if (hosted) {
                    // Hosted links go through the resolver, which calls the holder back. Other
                    // links are turned into a list locally and handed straight to the holder with
                    // isList false.
                    PlayerApps.resolve(adapter.selector.context, video.getLink(), source);
                } else {
                    source.onQualitiesFetched(PlayerApps.links(video.getLink(), video.getServer()), false);
                }
            }

            public void streamEpisode(AdConfig2 episode, String url, AdPlacement video) {
                // The position found with indexOf is passed on, but playEpisode plays from the url
                // and the video alone.
                playEpisode(episode, episode.getVideos().indexOf(video), url, video);
            }

            public void playEpisode(AdConfig2 episode, int position, String url, AdPlacement video) {
                play(adapter, history, episode, url, video);
            }

            /** Downloads the stream with the platform's download manager. */
            public void downloadEpisode(AdConfig2 episode, String url, AdPlacement video) {
                Context context = adapter.selector.context;
                ((android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE))
                        .enqueue(new android.app.DownloadManager.Request(android.net.Uri.parse(url)).setTitle(history.getTitle() + " - " + episode.getName()));
                // The toast appears once the request is queued, not when the download completes.
                util.ToastHelper.showToast(context, "Downloading " + episode.getName());
            }
        }
    }
}
