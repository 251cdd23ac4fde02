/*
 * Base for the player's row adapters: it keeps the player activity and its player holder, and
 * turns a title's links into playback. play keeps some of the links, wraps each one as a labelled
 * MediaLink and hands them all to one StreamChoiceListener2, through a chooser dialog or directly.
 * MediaHolder gives each row's listeners the adapter through outer, and can put playback behind a
 * watch-to-unlock dialog and a rewarded ad.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.R;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.RowAdapter;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import app.details.StreamChoiceListener2;
import controls.PlayerHolder;
import links.EpisodeLink;
import links.MediaLink;
import util.ToastHelper;

/**
 * The player's lists: rows whose listeners reach the player through their holder's `outer`. A
 * title plays through playMedia: its direct links, one at once, several through a chooser
 * (StreamChoiceListener2 kind 4).
 */
public abstract class PlayerMediaAdapter<T, H extends PlayerMediaAdapter.MediaHolder<?>> extends RowAdapter<T, H> {
    public final EasyPlexMainPlayer player;
    public final Context hostContext;
    public final PlayerHolder adsLoader;
    public final PlayerHolder playerHelper;

    protected PlayerMediaAdapter(EasyPlexMainPlayer player) {
        super(player);
        this.player = player;
        hostContext = player;
        // Both fields point at the same player holder object, so ads and playback share one
        // instance.
        adsLoader = playerHelper = player.playerHolder;
    }

    public void playMedia(Media media) {
        play(media, media.getVideos());
    }

    public void play(Media media, List<? extends EpisodeLink> videos) {
        ArrayList<MediaLink> links = new ArrayList<>();
        for (EpisodeLink video : videos) {
            // A link is kept only when both flags differ from 1: of three videos flagged embed=1,
            // resolvable=1 and neither, only the third becomes a MediaLink.
            if (video.getEmbed() != 1 && video.getResolvable() != 1) {
                MediaLink link = new MediaLink();
                link.label = video.getServer();
                link.url = video.getLink();
                links.add(link);
            }
        }
        // Built before the branch so that the chooser and the single-link path feed the same
        // listener.
        StreamChoiceListener2 choice = new StreamChoiceListener2(adsLoader, media, media.getType(), links, 0);
        if (links.size() > 1) {
            CharSequence[] labels = new CharSequence[links.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = links.get(i).label;
            }
            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme).setTitle(media.getTitle()).setItems(labels, choice).show();
        } else if (links.size() == 1) {
            // No dialog exists on this path, so the dialog argument is null and index 0 picks the
            // only link.
            choice.onClick(null, 0);
        } else {
            ToastHelper.showNoStreams(context);
        }
    }

    public static class MediaHolder<A extends PlayerMediaAdapter<?, ?>> extends RecyclerView.ViewHolder {
        public static int viewType;
        public final A outer;

        public MediaHolder(A outer, View row) {
            super(row);
            this.outer = outer;
        }

        /** The watch-to-unlock dialog (its watch button hidden unless watchable); the caller binds go-pro and shows it. */
        public Dialog unlock(Media media, boolean watchable) {
            Dialog dialog = RowAdapter.dialog(outer.context, R.layout.watch_to_unlock);
            View watch = dialog.findViewById(R.id.view_watch_ads_to_play);
            watch.setVisibility(watchable ? View.VISIBLE : View.GONE);
            watch.setOnClickListener(view -> {
                dialog.dismiss();
                watchAdThenPlay(media);
            });
            return dialog;
        }

        /** The player's rewarded ad, then the title plays. */
        public void watchAdThenPlay(Media media) {
            // The callback calls playMedia through outer, so a subclass override, such as the
            // related series' first-episode one, is the one that runs.
            outer.player.showRewarded(() -> outer.playMedia(media));
        }
    }
}
