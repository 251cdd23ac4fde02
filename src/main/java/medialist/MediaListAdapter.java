/*
 * Lists one movie's videos as rows, each holding a server label and an In app button. Both call
 * MediaListHolder.play, with inApp false for the row and true for the button. play tries, in
 * order: the lock check, the embed page, resolving a hosted link, the in-app sheet, and finally a
 * direct link handed to MediaListItemHolder. That item holder then shows an options sheet or a
 * quality chooser, or picks the only stream at once.
 */
package medialist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastSession;
import com.megaflix.R;
import com.megaflix.data.local.SettingsManager;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.DetailsScreen;
import com.megaflix.ui.base.PlayerApps;
import com.megaflix.ui.player.activities.EmbedActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.GenreListAdapter;
import app.details.ActionClickListener;
import app.details.ActionClickListener2;
import app.details.ClickAction;
import app.details.StreamChoiceListener2;
import links.EpisodeLink;
import links.MediaLink;

/**
 * A movie's servers on its details screen, a row per video. A row opens its embed page, or plays
 * its streams (a hosted link's qualities or the direct link) through StreamChoiceListener2 kind 2:
 * on the cast device when a session is connected, the player sheet with the external-player
 * setting, else the in-app player. "In app" plays in the app (ActionClickListener 1, 2; ActionClickListener2 1).
 */
public class MediaListAdapter extends RecyclerView.Adapter<MediaListAdapter.MediaListHolder> {
    public final Context context;
    public final SettingsManager settingsManager;
    public final Media media;

    public MediaListAdapter(DetailsScreen screen, Media media) {
        context = screen;
        settingsManager = screen.settingsManager;
        this.media = media;
    }

    @Override
    public int getItemCount() {
        // There is one row per video. Positions index getVideos() directly, so the list must not
        // change while it is shown.
        return media.getVideos().size();
    }

    @Override
    public MediaListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code: child 0 is the server label and child 1 is the In app button.
        // onBindViewHolder finds them by these indexes, so their order must stay.
        LinearLayout row = new LinearLayout(parent.getContext());
        TextView server = new TextView(parent.getContext());
        server.setPadding(0, 16, 0, 16);
        row.addView(server, new LinearLayout.LayoutParams(0, -2, 1));
        Button inApp = new Button(parent.getContext());
        inApp.setText("In app");
        row.addView(inApp);
        return new MediaListHolder(this, row);
    }

    @Override
    public void onBindViewHolder(MediaListHolder holder, int position) {
        // The holder stores the video and position for play() and the listeners it builds. Both
        // are replaced when the holder is rebound.
        holder.video = media.getVideos().get(position);
        holder.position = position;
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(holder.video.getServer());
        row.setOnClickListener(v -> holder.play(false));
        row.getChildAt(1).setOnClickListener(v -> holder.play(true));
    }

    public static class MediaListHolder extends RecyclerView.ViewHolder {
        public final MediaListAdapter outer, owner;
        public EpisodeLink video;
        public int position;

        public MediaListHolder(MediaListAdapter adapter, View row) {
            super(row);
            outer = owner = adapter;
        }

        void play(boolean inApp) {
            // Each tap makes a new stream holder carrying its own inApp flag, so streams fetched
            // for one tap never see another tap's choice.
            MediaListItemHolder streams = new MediaListItemHolder(this);
            streams.inApp = inApp;
            // The lock check runs first. When it returns true nothing else runs, and any dialog it
            // shows gets a ClickAction for this holder.
            if (PlayerApps.locked(outer.context, outer.media, dialog -> new ClickAction(this, dialog))) {
                return;
            } else if (video.getEmbed() == 1) {
                EmbedActivity.open(outer.context, video.getLink());
            } else if (video.getResolvable() == 1) {
                // streams is the callback that receives the resolved qualities through
                // onQualitiesFetched, or receives onError.
                PlayerApps.resolve(outer.context, video.getLink(), streams);
            } else if (inApp) {
                PlayerApps.options(outer.context, List.of("Play " + video.getServer()), (dialog, i) -> new ActionClickListener(this, video.getLink(), outer.media, video, dialog));
            } else {
                // For a direct link tapped on the row, the link is passed as a single stream with
                // isList false, so StreamChoiceListener2 plays it at once.
                streams.onQualitiesFetched(PlayerApps.links(video.getLink(), video.getServer()), false);
            }
        }

        public static void startStream(MediaListHolder holder, Media media, String url, String label, int position) {
            // The video is looked up again by the given position, which must be a valid index into
            // the movie's videos.
            PlayerApps.play(holder.outer.context, media, url, media.getVideos().get(position));
        }

        public void castStream(Media media, CastSession session, String url) {
            PlayerApps.cast(session, url, media.getTitle(), media.getPosterPath());
        }

        /** The streams of a row's video: several open the quality chooser, one is picked at once. */
        public static class MediaListItemHolder implements GenreListAdapter.GenreListHolder {
            public final MediaListHolder holder, parent;
            public boolean inApp;

            public MediaListItemHolder(MediaListHolder holder) {
                this.holder = parent = holder;
            }

            @Override
            public void onQualitiesFetched(ArrayList<MediaLink> links, boolean isList) {
                Context context = holder.outer.context;
                StreamChoiceListener2 choice = new StreamChoiceListener2(this, holder.outer.media, links, holder.video, holder.position);
                // With three qualities and inApp true, a sheet of their three labels is shown.
                // With inApp false, the select_qualities chooser opens. A single stream with inApp
                // false is picked directly.
                if (links != null && inApp) {
                    PlayerApps.options(context, isList ? Arrays.asList(PlayerApps.labels(links)) : List.of("Play " + holder.video.getServer()),
                            (dialog, i) -> isList ? new ActionClickListener2(this, links, i, holder.outer.media, holder.video, dialog)
                                    : new ActionClickListener(this, links, holder.outer.media, holder.video, dialog));
                } else if (links == null) {
                    Toast.makeText(context, "NULL", Toast.LENGTH_SHORT).show();
                } else if (isList) {
                    PlayerApps.choose(context, context.getString(R.string.select_qualities), links, choice);
                } else {
                    // Index 0 is the only stream. The dialog argument is null because no dialog
                    // was shown.
                    choice.onClick(null, 0);
                }
            }

            @Override
            public void onError() {
                // A failed resolve only shows a toast, and no other link is tried.
                Toast.makeText(holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
