/*
 * Lists the other titles of a title's first genre and lets each row open the title, play it, or
 * play it in the app. The constructor fetches page 1 of that genre, drops the title itself,
 * capitalises each type and redraws. Each row is built in code and bound to ClickActionListener
 * and to ServerListHolder.play. play sends a title with its own videos to ServerItemHolder, which
 * acts on the server picked, and a serie to ServerOptionHolder, which uses its first episode. Both
 * holders reach the context, settings, PlaybackSession and GenreListAdapter through the outer
 * adapter.
 */
package servers;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.R;
import com.megaflix.data.local.SettingsManager;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.DetailsScreen;
import com.megaflix.ui.base.PlayerApps;
import com.megaflix.ui.base.RowAdapter;
import com.megaflix.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.AdConfig2;
import app.adapters.GenreListAdapter;
import app.details.ActionClickListener;
import app.details.ActionClickListener2;
import app.details.AdManager;
import app.details.LabelResolver;
import app.details.MediaIdMatcher;
import app.details.PlaybackClickListener;
import app.details.StreamChoiceListener2;
import app.listeners.ClickActionListener;
import links.EpisodeLink;
import links.MediaLink;
import repository.MediaRepository;
import session.PlaybackSession;
import shows.ShowPlayerChooser;
import util.ToastHelper;

/**
 * "More titles" on a details screen: the other titles of the title's first genre. A row opens the
 * title (ClickActionListener 2, which names types "Movie", "Serie", "Anime", "Streaming"); its play
 * button plays a movie's or stream's server (ServerItemHolder) or a serie's first episode
 * (ServerOptionHolder); "In app" plays in the app (ActionClickListener 4, 5; ActionClickListener2 2).
 */
public class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.ServerListHolder> {
    /**
     * The details screen itself, used for every dialog, toast and player start in this file.
     */
    public final Context context;
    /**
     * Both fields hold the screen's single repository, and the genre fetch goes through its api.
     */
    public final MediaRepository mediaRepository, animeRepository;
    public final SettingsManager settingsManager;
    /**
     * One session per adapter. ServerOptionHolder checks the first episode's id against it before
     * labelling the episode as played.
     */
    public final PlaybackSession playbackSession = new PlaybackSession();
    /**
     * Passed to PlayerApps.resolve for hosted links and to LabelResolver for the played label.
     */
    public final GenreListAdapter genreListAdapter;
    /**
     * Filled only by the constructor's fetch, so getItemCount is 0 until that callback runs.
     */
    public List<Media> items = new ArrayList<>();

    public ServerListAdapter(DetailsScreen screen, Media media) {
        context = screen;
        mediaRepository = animeRepository = screen.mediaRepository;
        settingsManager = screen.settingsManager;
        genreListAdapter = new GenreListAdapter(screen);
        // A title with no genres queries "api/all?genre=" with an empty id.
        String genre = media.getGenres().isEmpty() ? "" : media.getGenres().get(0).getId();
        // Only page 1 is requested, and the callback receives that page's list.
        RowAdapter.fetch(() -> mediaRepository.api.page("api/all?genre=" + genre, 1, Media.class), list -> {
            for (Media title : list) {
                // The current title is skipped by id. Every other title is kept, repeats included.
                if (!title.getId().equals(media.getId())) {
                    // Capitalises only the first letter, so "movie" becomes "Movie", the form
                    // ClickActionListener matches. This needs a non-empty type.
                    title.type = title.getType().substring(0, 1).toUpperCase() + title.getType().substring(1);
                    items.add(title);
                }
            }
            // The whole list is redrawn once, after all titles are added.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ServerListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The child order is 0 for the title text, 1 for Play and 2 for In app. onBindViewHolder
        // reads the children by these indexes.
        LinearLayout row = new LinearLayout(parent.getContext());
        // Width 0, height -2 (WRAP_CONTENT) and weight 1 let the title take the width left by the
        // two buttons.
        row.addView(new TextView(parent.getContext()), new LinearLayout.LayoutParams(0, -2, 1));
        Button play = new Button(parent.getContext());
        play.setText("Play");
        row.addView(play);
        Button inApp = new Button(parent.getContext());
        inApp.setText("In app");
        row.addView(inApp);
        return new ServerListHolder(this, row);
    }

    @Override
    public void onBindViewHolder(ServerListHolder holder, int position) {
        Media title = items.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(PlayerApps.history(title).getTitle());
        row.setOnClickListener(new ClickActionListener(holder, title));
        // Both buttons call play and differ only in the inApp flag.
        row.getChildAt(1).setOnClickListener(v -> holder.play(title, false));
        row.getChildAt(2).setOnClickListener(v -> holder.play(title, true));
    }

    public static class ServerListHolder extends RecyclerView.ViewHolder {
        public static int viewType;
        public final ServerListAdapter outer, owner;

        public ServerListHolder(ServerListAdapter adapter, View row) {
            super(row);
            outer = owner = adapter;
        }

        /** A premium title asks a free user to go pro; else its servers, or its first episode's. */
        void play(Media title, boolean inApp) {
            // When locked returns true the title is not played. The lambda builds the
            // ClickActionListener for the dialog that locked shows.
            if (PlayerApps.locked(outer.context, title, dialog -> new ClickActionListener(this, dialog))) {
                return;
            } else if (!title.getVideos().isEmpty()) {
                ServerItemHolder servers = new ServerItemHolder(this, title);
                // The flag is kept on the holder because it is read later, when a server is picked
                // and when its qualities arrive.
                servers.inApp = inApp;
                PlayerApps.choose(outer.context, PlayerApps.history(title).getTitle(), title.getVideos(), servers);
            } else if (AdManager.firstEpisode(title) != null && !AdManager.firstEpisode(title).getVideos().isEmpty()) {
                new ServerOptionHolder(this, title).show();
            } else {
                ToastHelper.showNoStreams(outer.context);
            }
        }

        /**
         * Finds the EpisodeLink whose server name equals server. The loop keeps the last match,
         * and video stays null when none matches; either result goes to PlayerApps.play.
         */
        public static void startStream(ServerListHolder holder, Media media, String url, String server) {
            EpisodeLink video = null;
            for (EpisodeLink each : media.getVideos()) {
                video = each.getServer().equals(server) ? each : video;
            }
            PlayerApps.play(holder.outer.context, media, url, video);
        }

        public void castStream(Media media, String url) {
            // Casts through the context's cast session, titled as the history entry and with the
            // title's poster.
            PlayerApps.cast(PlayerApps.castSession(outer.context), url, PlayerApps.history(media).getTitle(), media.getPosterPath());
        }

        /**
         * A server picked for a title: its embed page; a hosted link's qualities or the direct link
         * through StreamChoiceListener2 kind 5 (cast, player sheet or in-app); a direct link with the
         * external-player setting opens ShowPlayerChooser's sheet.
         */
        public static class ServerItemHolder implements DialogInterface.OnClickListener, GenreListAdapter.GenreListHolder {
            public final ServerListHolder holder, parent;
            public final Media media;
            /**
             * video and position are set by onClick and read by onQualitiesFetched, so a pick must
             * come before the qualities callback.
             */
            public EpisodeLink video;
            public int position;
            public boolean inApp;

            public ServerItemHolder(ServerListHolder holder, Media media) {
                this.holder = parent = holder;
                this.media = media;
            }

            @Override
            public void onClick(DialogInterface picker, int which) {
                position = which;
                video = media.getVideos().get(which);
                // The branches are tried in order: embed page, hosted link to resolve, in-app
                // direct link, external player, then a plain direct link.
                if (video.getEmbed() == 1) {
                    EmbedActivity.open(holder.outer.context, video.getLink());
                } else if (video.getResolvable() == 1) {
                    // The resolver reports back to this holder through onQualitiesFetched or
                    // onError.
                    PlayerApps.resolve(holder.outer.genreListAdapter, video.getLink(), this);
                } else if (inApp) {
                    // An in-app direct link offers a single "Play <server>" option that starts an
                    // ActionClickListener.
                    PlayerApps.options(holder.outer.context, List.of("Play " + video.getServer()), (dialog, i) -> new ActionClickListener(holder, video.getLink(), media, video, dialog));
                } else if (holder.outer.settingsManager.getSettings().getExternalPlayer() == 1 && !PlayerApps.casting(PlayerApps.castSession(holder.outer.context))) {
                    new ShowPlayerChooser(this).show(media, which);
                } else {
                    // A direct link is turned into streams locally and treated as a single choice
                    // (isList false).
                    onQualitiesFetched(PlayerApps.links(video.getLink(), video.getServer()), false);
                }
            }

            @Override
            public void onQualitiesFetched(ArrayList<MediaLink> links, boolean isList) {
                Context context = holder.outer.context;
                StreamChoiceListener2 choice = new StreamChoiceListener2(this, media, links, video, position);
                // null links with inApp skips this branch and reaches the "NULL" toast below.
                if (links != null && inApp) {
                    // A list gets one labelled row per quality; a single link gets one row named
                    // after the server.
                    PlayerApps.options(context, isList ? Arrays.asList(PlayerApps.labels(links)) : List.of("Play " + video.getServer()),
                            (dialog, i) -> isList ? new ActionClickListener2(this, links, i, media, video, dialog) : new ActionClickListener(this, links, media, video, dialog));
                } else if (links == null) {
                    Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
                } else if (isList) {
                    // Several qualities: the user picks one, and choice plays it.
                    PlayerApps.choose(context, context.getString(R.string.select_qualities), links, choice);
                } else {
                    // One link: it is played at once as index 0, with no dialog.
                    choice.onClick(null, 0);
                }
            }

            @Override
            public void onError() {
                Toast.makeText(holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        /** A serie's first-episode servers, a button each (PlaybackClickListener id 5). */
        public static class ServerOptionHolder {
            public final ServerListHolder parent;
            public final Media media;

            public ServerOptionHolder(ServerListHolder parent, Media media) {
                this.parent = parent;
                this.media = media;
            }

            public void show() {
                // Never null here, because play calls show only after checking the first episode
                // and its videos.
                AdConfig2 episode = AdManager.firstEpisode(media);
                PlaybackSession session = parent.outer.playbackSession;
                // The episode played last from this list is marked with its label.
                String name = episode.getName() + (MediaIdMatcher.matches(session, episode.getId()) ? " (" + LabelResolver.getLabel(session, parent.outer.genreListAdapter) + ", played)" : "");
                List<String> servers = new ArrayList<>();
                for (EpisodeLink video : episode.getVideos()) {
                    // Each entry reads "<name> - <server>". Entry i is video i of the episode, and
                    // PlaybackClickListener receives that i.
                    servers.add(name + " - " + video.getServer());
                }
                PlayerApps.options(parent.outer.context, servers, (dialog, i) -> new PlaybackClickListener(this, media, i, dialog));
            }
        }
    }
}
