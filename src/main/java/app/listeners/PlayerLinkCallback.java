package app.listeners;

import java.util.ArrayList;

import app.adapters.GenreListAdapter;
import links.EpisodeLink;
import links.MediaLink;
import util.ToastHelper;

/** An extracted link of a player's links row (an episode's, or a title's): its stream (or the picked quality) plays in the player. */
public class PlayerLinkCallback implements GenreListAdapter.GenreListHolder {
    public final PlayerMediaAdapter.MediaHolder<?> holder;
    public final EpisodeLink link;

    public PlayerLinkCallback(PlayerMediaAdapter.MediaHolder<?> holder, EpisodeLink link) {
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
