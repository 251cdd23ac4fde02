package player;

import java.util.ArrayList;

import app.adapters.GenreListAdapter;
import links.EpisodeLink;
import links.MediaLink;
import util.ToastHelper;

/** A resolved link row: its stream (or the picked quality) plays in the player. */
public class ResolvedLinkListener implements GenreListAdapter.GenreListHolder {
    public final StreamLinkAdapter.ViewHolder holder;
    public final EpisodeLink link;

    public ResolvedLinkListener(StreamLinkAdapter.ViewHolder holder, EpisodeLink link) {
        this.holder = holder;
        this.link = link;
    }

    @Override
    public void onQualitiesFetched(ArrayList<MediaLink> qualities, boolean isList) {
        holder.outer.player.playLinks(qualities, isList, link.getServer());
    }

    @Override
    public void onError() {
        ToastHelper.showToast(holder.outer.context, "Error");
    }
}
