/*
 * Lists a playing episode's links in the player, one row per link labelled with its server name;
 * the base player adapter builds the rows, and this subclass supplies only the holder, the click
 * listener and the label.
 */
package app.listeners;

import android.view.View;

import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import app.details.ClickAction;
import app.media.MediaModel;
import links.EpisodeLink;

/** The playing episode's links (ClickAction 28): embed, supported host (extracted) or direct. */
public class PlayerLaunchFragment extends PlayerMediaAdapter<EpisodeLink, PlayerLaunchFragment.PlayerLaunchHolder> {
    /**
     * Not assigned in this class, so it stays null until a caller sets it.
     */
    public MediaModel mediaModel;

    public PlayerLaunchFragment(EasyPlexMainPlayer player) {
        super(player);
    }

    @Override
    protected PlayerLaunchHolder holder(View row) {
        return new PlayerLaunchHolder(this, row);
    }

    @Override
    protected View.OnClickListener open(PlayerLaunchHolder holder, EpisodeLink link) {
        return new ClickAction(holder, link);
    }

    @Override
    protected String label(EpisodeLink link) {
        return link.getServer();
    }

    public static class PlayerLaunchHolder extends PlayerMediaAdapter.MediaHolder<PlayerLaunchFragment> {
        public PlayerLaunchHolder(PlayerLaunchFragment outer, View row) {
            super(outer, row);
        }
    }
}
