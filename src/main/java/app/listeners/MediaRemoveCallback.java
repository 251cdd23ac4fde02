/*
 * Receives a row's loaded movie as an RxJava Observer and decides what to do with it. It shows a
 * toast when there are no videos, plays the movie when allowed, and otherwise shows the unlock
 * dialog with its go-pro button wired to DispatchClickListener. A load error shows the unavailable
 * toast.
 */
package app.listeners;

import android.app.Dialog;

import com.megaflix.R;
import com.megaflix.data.local.entity.Media;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.details.DispatchClickListener;
import helpers.UserStatusHelper;
import util.ToastHelper;

/**
 * The loaded movie of a row: plays when free (unlock-by-ads off) or the user is premium; otherwise
 * the unlock dialog (watch an ad for a free movie; go premium: DispatchClickListener 25).
 */
public class MediaRemoveCallback implements Observer<Object> {
    public final MediaRemoveFragment.MediaRemoveHolder holder;

    /**
     * The media argument is not stored; the loaded movie arrives later in onNext.
     */
    public MediaRemoveCallback(MediaRemoveFragment.MediaRemoveHolder holder, Media media) {
        this.holder = holder;
    }

    @Override
    public void onNext(Object item) {
        Media media = (Media) item;
        boolean premiumUser = UserStatusHelper.status(holder.outer.authManager) == 1;
        if (media.getVideos().isEmpty()) {
            ToastHelper.showNoStreams(holder.outer.context);
        } else if (premiumUser || media.getPremium() != 1 && holder.outer.settingsManager.getSettings().getWatchAdsToUnlock() != 1) {
            holder.playMedia(media);
        } else {
            // The second argument is true for a free movie and false for a premium one.
            Dialog dialog = holder.unlock(media, media.getPremium() != 1);
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DispatchClickListener(holder, dialog));
            dialog.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastHelper.showUnavailable(holder.outer.context);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }
}
