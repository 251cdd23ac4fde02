/*
 * Serves as one click handler for six dialog buttons. Each constructor fixes id to a value from 0
 * to 5 and stores its arguments in the shared untyped slots target, first, second and third.
 * onClick switches on id and casts the slots back to the types that constructor stored. It then
 * shows an ad placement through AdManager, opens a cast action through ColorConstants.launchCast,
 * or starts a stream through StreamAdapter. Each constructor fills the slots in a different order,
 * so a new action needs both a constructor and a case that casts each slot the same way.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;

import ads.AdConfig2;
import history.HistoryItem;
import medialist.MediaListAdapter.MediaListHolder.MediaListItemHolder;
import links.MediaLink;
import servers.ServerListAdapter.ServerListHolder.ServerItemHolder;
import streams.StreamSelector.StreamAdapter;
import sources.ResolveListener;
import sources.SourceHolder;
import sources.StreamSourceHolder;
import links.EpisodeLink;
import utils.ColorConstants;

import java.util.ArrayList;
import java.util.List;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the constructors only set 0 to 5, and 5 falls through to the
     * default branch.
     */
    public final int id;
    /**
     * The object the action runs against; its runtime type depends on id, so each cast in onClick
     * must match the constructor that set it.
     */
    public final Object target;
    public final Object first;
    /**
     * Index into the links list for ids 1, 2, 4 and 5. For id 3 it is passed on to
     * startMediaStream while the link used is always the first one. For id 0 it goes to
     * showPlacement.
     */
    public final int position;
    public final Object second;
    public final Object third;
    public final Dialog dialog;

    public ActionClickListener2(ServerItemHolder holder, ArrayList links, int position, Media media, EpisodeLink episodeLink, Dialog dialog) {
        this.id = 2;
        this.target = holder;
        this.first = links;
        this.position = position;
        this.second = media;
        this.third = episodeLink;
        this.dialog = dialog;
    }

    public ActionClickListener2(SourceHolder holder, HistoryItem historyItem, History history, ArrayList links, int position, Dialog dialog) {
        this.id = 5;
        this.target = holder;
        this.first = historyItem;
        this.second = history;
        this.third = links;
        this.position = position;
        this.dialog = dialog;
    }

    public ActionClickListener2(ResolveListener listener, Media media, int position, History history, ArrayList links, Dialog dialog) {
        this.id = 3;
        this.target = listener;
        this.first = media;
        this.position = position;
        this.second = history;
        this.third = links;
        this.dialog = dialog;
    }

    public ActionClickListener2(StreamSourceHolder holder, HistoryItem historyItem, History history, ArrayList links, int position, Dialog dialog) {
        this.id = 4;
        this.target = holder;
        this.first = historyItem;
        this.second = history;
        this.third = links;
        this.position = position;
        this.dialog = dialog;
    }

    public ActionClickListener2(AdManager adManager, AdConfig2 adConfig, String str, List list, int position, Dialog dialog) {
        this.id = 0;
        this.target = adManager;
        this.first = adConfig;
        this.second = str;
        this.third = list;
        this.position = position;
        this.dialog = dialog;
    }

    public ActionClickListener2(MediaListItemHolder holder, ArrayList links, int position, Media media, EpisodeLink episodeLink, Dialog dialog) {
        this.id = 1;
        this.target = holder;
        this.first = links;
        this.position = position;
        this.second = media;
        this.third = episodeLink;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ((AdManager) this.target).showPlacement((AdConfig2) this.first, (String) this.second, (List) this.third, this.position);
                // Only the ad branch dismisses; every other branch calls hide, which keeps the
                // Dialog instance rather than dismissing it.
                this.dialog.dismiss();
                return;
            case 1:
                // Reaches the context through holder.parent.owner; get(position) throws
                // IndexOutOfBoundsException if position is outside the list.
                ColorConstants.launchCast(((MediaListItemHolder) this.target).parent.owner.context, ((MediaLink) ((ArrayList) this.first).get(this.position)).url, (Media) this.second, (EpisodeLink) this.third);
                this.dialog.hide();
                return;
            case 2:
                ColorConstants.launchCast(((ServerItemHolder) this.target).parent.owner.context, ((MediaLink) ((ArrayList) this.first).get(this.position)).url, (Media) this.second, (EpisodeLink) this.third);
                this.dialog.hide();
                return;
            case 3:
                // Takes the URL of link 0 regardless of position, so an empty links list throws
                // here before the dialog is hidden.
                StreamAdapter.startMediaStream(((ResolveListener) this.target).holder.parent, (Media) this.first, this.position, (History) this.second, ((MediaLink) ((ArrayList) this.third).get(0)).url);
                this.dialog.hide();
                return;
            case 4:
                // Passes 0 as the fourth argument and uses the clicked link. The default branch
                // does the same and differs only in reaching parent through a SourceHolder.
                StreamAdapter.startEpisodeStream(((StreamSourceHolder) this.target).holder.parent, (HistoryItem) this.first, (History) this.second, 0, ((MediaLink) ((ArrayList) this.third).get(this.position)).url);
                this.dialog.hide();
                return;
            default:
                StreamAdapter.startEpisodeStream(((SourceHolder) this.target).holder.parent, (HistoryItem) this.first, (History) this.second, 0, ((MediaLink) ((ArrayList) this.third).get(this.position)).url);
                this.dialog.hide();
                return;
        }
    }

}
