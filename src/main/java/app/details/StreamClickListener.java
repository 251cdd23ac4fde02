/*
 * View click listener for a player-chooser or quality-list entry that starts playback of one
 * chosen link and then dismisses its dialog. Each of the seven constructors stores a holder in
 * target and fixes type at 0 to 6. onClick switches on type, casts target back and calls that
 * holder's play method. position and choice are two indices whose roles vary by branch: one
 * selects the MediaLink and the other a placement or video. Callers must therefore pass them in
 * the order each constructor expects.
 */
package app.details;

import servers.ServerListAdapter;
import servers.ServerListAdapter.ServerListHolder.ServerItemHolder;
import sources.ChoiceHolder;
import sources.TorrentHolder;
import shows.ShowPlayerChooser;
import medialist.MediaListAdapter;
import medialist.MediaListAdapter.MediaListHolder.MediaListItemHolder;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.megaflix.data.local.entity.Media;

import ads.AdConfig2;
import links.MediaLink;
import utils.ColorConstants;
import session.PlaybackSession;

import java.util.ArrayList;

public final class StreamClickListener implements View.OnClickListener {
    public final int type;
    public final Object target, item;
    public final ArrayList links;
    /**
     * These are two indices, and which of them picks the link depends on type, as each case below
     * shows.
     */
    public final int position, choice;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // type tells which holder created this listener
        switch (type) {
            // Example: with position 3 and choice 1, this plays links.get(1).url with placement 1
            // of config and passes 3 as the episode index.
            case 0: {
                GenreChoiceHolder.PlayerGenresAdapter.GenreViewHolder holder = (GenreChoiceHolder.PlayerGenresAdapter.GenreViewHolder) target;
                AdConfig2 config = (AdConfig2) item;
                holder.holder.playEpisode(config, position, ((MediaLink) links.get(choice)).url, config.getPlacements().get(choice));
                dialog.dismiss();
                break;
            }
            case 1: {
                SourceQualityCallback callback = (SourceQualityCallback) target;
                AdConfig2 config = (AdConfig2) item;
                // Here choice picks the link but position picks the placement, unlike branch 0,
                // where choice picks both.
                callback.owner.playSource(config, position, ((MediaLink) links.get(choice)).url, config.getPlacements().get(position));
                dialog.dismiss();
                break;
            }
            case 2: {
                MediaListItemHolder holder = (MediaListItemHolder) target;
                Media media = (Media) item;
                // position picks the MediaLink and choice goes through as the last startStream
                // argument; StreamChoiceListener2 fills these with its which and position.
                MediaListAdapter.MediaListHolder.startStream(holder.holder, media, ((MediaLink) links.get(position)).url, ((MediaLink) links.get(position)).label, choice);
                dialog.dismiss();
                break;
            }
            case 3: {
                ServerItemHolder holder = (ServerItemHolder) target;
                Media media = (Media) item;
                // choice indexes media.getVideos() to get the server string, so it must be within
                // that list's range.
                ServerListAdapter.ServerListHolder.startStream(holder.holder, media, ((MediaLink) links.get(position)).url, media.getVideos().get(choice).getServer());
                dialog.dismiss();
                break;
            }
            case 4: {
                TorrentHolder.TorrentAdapter.TorrentViewHolder holder = (TorrentHolder.TorrentAdapter.TorrentViewHolder) target;
                AdConfig2 config = (AdConfig2) item;
                holder.holder.playEpisode(config, position, ((MediaLink) links.get(choice)).url, config.getPlacements().get(choice));
                dialog.dismiss();
                break;
            }
            case 5: {
                ChoiceHolder holder = (ChoiceHolder) target;
                AdConfig2 config = (AdConfig2) item;
                // As in branch 1, the placement comes from position while the link comes from
                // choice.
                holder.adapter.playEpisode(config, position, ((MediaLink) links.get(choice)).url, config.getPlacements().get(position));
                dialog.dismiss();
                break;
            }
            // Reached only with type 6, set by the ShowPlayerChooser.ShowListener constructor.
            default: {
                ShowPlayerChooser.ShowListener listener = (ShowPlayerChooser.ShowListener) target;
                Media media = (Media) item;
                Context context = listener.outer.holder.holder.outer.context;
                String url = ((MediaLink) links.get(position)).url;
                PlaybackSession session = listener.outer.holder.holder.outer.playbackSession;
                // Starts the main player with the link at position and the video at index choice
                // of media.getVideos().
                ColorConstants.startMainPlayer(context, url, media, media.getVideos().get(choice));
                dialog.dismiss();
            }
        }
    }

    /**
     * Several constructors share parameter types in different orders: this one takes (position,
     * arrayList, choice), while the MediaListItemHolder one takes (links, position, choice), so
     * callers must match each signature.
     */
    public StreamClickListener(ChoiceHolder choiceHolder, AdConfig2 adConfig2, int position, ArrayList arrayList, int choice, Dialog dialog) {
        type = 5;
        target = choiceHolder;
        item = adConfig2;
        this.position = position;
        links = arrayList;
        this.choice = choice;
        this.dialog = dialog;
    }

    public StreamClickListener(GenreChoiceHolder.PlayerGenresAdapter.GenreViewHolder genreViewHolder, AdConfig2 adConfig2, int position, ArrayList arrayList, int choice, Dialog dialog) {
        type = 0;
        target = genreViewHolder;
        item = adConfig2;
        this.position = position;
        links = arrayList;
        this.choice = choice;
        this.dialog = dialog;
    }

    public StreamClickListener(MediaListItemHolder mediaListItemHolder, Media media, ArrayList links, int position, int choice, Dialog dialog) {
        type = 2;
        target = mediaListItemHolder;
        item = media;
        this.links = links;
        this.position = position;
        this.choice = choice;
        this.dialog = dialog;
    }

    /**
     * The only constructor that takes links before position and media after them.
     */
    public StreamClickListener(ShowPlayerChooser.ShowListener showListener, ArrayList links, int position, Media media, int choice, Dialog dialog) {
        type = 6;
        target = showListener;
        this.links = links;
        this.position = position;
        item = media;
        this.choice = choice;
        this.dialog = dialog;
    }

    public StreamClickListener(ServerItemHolder serverItemHolder, Media media, ArrayList links, int position, int choice, Dialog dialog) {
        type = 3;
        target = serverItemHolder;
        item = media;
        this.links = links;
        this.position = position;
        this.choice = choice;
        this.dialog = dialog;
    }

    public StreamClickListener(SourceQualityCallback sourceQualityCallback, AdConfig2 adConfig2, int position, ArrayList arrayList, int choice, Dialog dialog) {
        type = 1;
        target = sourceQualityCallback;
        item = adConfig2;
        this.position = position;
        links = arrayList;
        this.choice = choice;
        this.dialog = dialog;
    }

    public StreamClickListener(TorrentHolder.TorrentAdapter.TorrentViewHolder torrentViewHolder, AdConfig2 adConfig2, int position, ArrayList arrayList, int choice, Dialog dialog) {
        type = 4;
        target = torrentViewHolder;
        item = adConfig2;
        this.position = position;
        links = arrayList;
        this.choice = choice;
        this.dialog = dialog;
    }
}
