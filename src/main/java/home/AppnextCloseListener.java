package home;

import com.appnext.core.callbacks.OnAdClosed;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import history.HistoryItem;

/** The player's interstitial closed: the episode's picked link plays. The other networks' player listeners extend it. */
public class AppnextCloseListener implements OnAdClosed {
    public final EasyPlexMainPlayer player;
    public final HistoryItem item;
    public final int position;

    public AppnextCloseListener(EasyPlexMainPlayer player, HistoryItem item, int position) {
        this.player = player;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onAdClosed() {
        player.playItem(item, position);
    }
}
