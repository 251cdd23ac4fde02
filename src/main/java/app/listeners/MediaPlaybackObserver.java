/*
 * Decides what happens after series details for a related title arrive. It toasts when there is
 * nothing to play, starts playback through the holder's outer adapter when the user may watch, or
 * shows a watch-to-unlock dialog that offers an ad or a premium upgrade. The holder passed in
 * supplies the context, auth, settings and player helper, and onError toasts that the title is
 * unavailable.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.megaflix.R;
import com.megaflix.data.local.entity.Media;

import app.details.ConfirmDialogAction;
import app.details.DialogClickHelperAlt;
import app.details.DialogLayoutCopier;
import helpers.DialogSetup;
import app.details.DispatchClickListener;
import helpers.UserStatusHelper;
import app.details.WindowUtils;
import util.ToastHelper;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A raw Observer, so items arrive as Object; each one is cast to Media, and any other item type
 * would throw ClassCastException.
 */
public class MediaPlaybackObserver implements Observer {

    public final RelatedMediaAdapter.RelatedMediaHolder owner;

    public MediaPlaybackObserver(RelatedMediaAdapter.RelatedMediaHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable handle) {

    }

    @Override
    public void onNext(@NotNull Object item) {
        Media media = (Media) item;
        RelatedMediaAdapter.RelatedMediaHolder holder = this.owner;
        // Only the first episode of the first season is checked. No season or episode counts as no
        // links.
        if (media.getSeasons().isEmpty() || media.getSeasons().get(0).getEpisodes().isEmpty()
                || media.getSeasons().get(0).getEpisodes().get(0).getLinks().isEmpty()) {
            ToastHelper.showUnavailable(holder.outer.context);
        } else if (media.getPremium() == 1 && UserStatusHelper.status(holder.outer.authManager) == 1) {
            holder.outer.playerHelper.reset();
            holder.outer.playMedia(media);
        } else if (holder.outer.settingsManager.getSettings().getMediaUnlockMode() != 1 || media.getPremium() == 1 || UserStatusHelper.status(holder.outer.authManager) != 0) {
            if (holder.outer.settingsManager.getSettings().getMediaUnlockMode() == 0 && media.getPremium() == 0) {
                holder.outer.playMedia(media);
            } else if (UserStatusHelper.status(holder.outer.authManager) == 1 && media.getPremium() == 0) {
                holder.outer.playMedia(media);
            } else {
                // Example: a premium title with user status 0 reaches this toast whatever the
                // unlock mode.
                ToastHelper.showPremiumRequired(holder.outer.context);
            }
        } else {
            Objects.requireNonNull(holder);
            Dialog dialog = new Dialog(holder.outer.context);

            // Feature 1 is no title, the dialog is not cancelable, and the background is
            // transparent.
            WindowManager.LayoutParams params = WindowUtils.applyBackgroundColor(0, DialogSetup.apply(dialog, 1, R.layout.watch_to_unlock, false));
            DialogLayoutCopier.copyLayoutParams(dialog, params);
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // Both offer buttons are given the holder and the dialog, and the watch-ad one also
            // gets the Media to unlock.
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new ConfirmDialogAction(holder, media, dialog));

            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DispatchClickListener(holder, dialog));

            View closeButton = dialog.findViewById(R.id.bt_close);
            DialogClickHelperAlt.showWithClickListener(dialog, 0, closeButton, params);
        }
    }

    /**
     * A load failure toasts that the title is unavailable.
     */
    @Override
    public void onError(@NotNull Throwable throwable) {
        ToastHelper.showUnavailable(owner.outer.context);
    }

    @Override
    public void onComplete() {

    }
}
