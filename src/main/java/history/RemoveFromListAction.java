/*
 * Handles the Delete button of a favourites row's remove dialog. Mode 0 deletes the title from the
 * online list on an IO thread, then toasts the server's message and refreshes the list on the main
 * thread. Any other mode gives the list fragment a local DAO delete to run.
 */
package history;

import android.app.Dialog;
import android.view.View;

import com.megaflix.data.local.entity.Media;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.mylist.MediaFavoritesFragment;
import logging.AppLogger;
import util.ToastHelper;

/** Delete of the favourites' remove dialog: mode 0 from the online list, else from the local one; then the list shows the rest. */
public final class RemoveFromListAction implements View.OnClickListener {
    public final MediaFavoritesFragment.MediaFavoritesHolder holder;
    public final Media media;
    public final Dialog dialog;
    public final int mode;

    public RemoveFromListAction(MediaFavoritesFragment.MediaFavoritesHolder holder, Media media, Dialog dialog, int mode) {
        this.holder = holder;
        this.media = media;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before either branch, so it closes even when the online delete
        // fails later.
        dialog.dismiss();
        MediaFavoritesFragment list = holder.outer;
        if (mode == 0) {
            // A failed online delete only writes a log line; it shows no toast and the list is not
            // refreshed.
            list.repository.deleteFavoriteOnline(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(report -> {
                ToastHelper.showToast(list.context, report.message);
                list.refresh();
            }, e -> AppLogger.error("Could not remove %s: %s", media.getId(), e));
        } else {
            list.delete(() -> list.database.movieDao.delete(media));
        }
    }
}
