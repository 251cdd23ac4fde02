package app.listeners;

import java.util.ArrayList;

import app.adapters.GenreListAdapter;
import links.EpisodeLink;
import links.MediaLink;
import util.ToastHelper;

/** An extracted episode link: its stream (or the picked quality) plays in the player. */
public class PlayerLinkCallback implements GenreListAdapter.GenreListHolder {
    public final PlayerLaunchFragment.PlayerLaunchHolder holder;
    public final EpisodeLink link;

    public PlayerLinkCallback(PlayerLaunchFragment.PlayerLaunchHolder holder, EpisodeLink link) {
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
