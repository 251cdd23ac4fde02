package controls;

import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

/** The player's controls: plays a picked link (StreamChoiceListener2 kind 4) and stops before another title. */
public class PlayerHolder {
    public final EasyPlexMainPlayer player;

    public PlayerHolder(EasyPlexMainPlayer player) {
        this.player = player;
    }

    public void reset() {
        player.setLoading(false);
        player.setPlaying(false);
    }

    public void cancel() {
        reset();
    }
}
