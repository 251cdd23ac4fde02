package app.details;

import com.appnext.core.callbacks.OnAdOpened;

public final class AdOpenedListener implements OnAdOpened {

    /**
     * Shared instances for the anime and episode screens. adOpened ignores kind.
     */
    public static final AdOpenedListener ANIME = new AdOpenedListener(0);
    public static final AdOpenedListener EPISODE = new AdOpenedListener(1);

    public final int kind;

    public AdOpenedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adOpened() {
        // Neither the anime nor the episode screen reacts to the ad opening.
    }
}
