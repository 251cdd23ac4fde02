/*
 * Receives the answer to a change of the online favourites as an Observer. The server's Report
 * message is shown as a toast. added is true when adding, and false for FavoriteRemovedObserver,
 * which tells onError which way to roll back the screen's favourite flag and icon. onSubscribe and
 * onComplete do nothing.
 */
package app.details;

import com.megaflix.R;
import com.megaflix.data.model.report.Report;
import com.megaflix.ui.animes.AnimeDetailsActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import util.ToastHelper;

/** The answer to adding the anime to the online favourites: its message; on failure the icon goes back. */
public class FavoriteAddedObserver implements Observer<Object> {
    public final AnimeDetailsActivity activity;
    /**
     * Which change this answer belongs to; onError uses it to restore the state from before.
     */
    public final boolean added;

    public FavoriteAddedObserver(AnimeDetailsActivity activity) {
        this(activity, true);
    }

    protected FavoriteAddedObserver(AnimeDetailsActivity activity, boolean added) {
        this.activity = activity;
        this.added = added;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object report) {
        // The item is cast to Report, so any other type throws here.
        ToastHelper.showToast(activity, ((Report) report).getMessage());
    }

    @Override
    public void onError(Throwable e) {
        // A failed add sets isFavorite to false and shows the add icon. A failed removal sets it
        // to true and shows the in-favourite icon.
        activity.isFavorite = !added;
        activity.binding.favoriteImage.setImageResource(added ? R.drawable.add_from_queue : R.drawable.ic_in_favorite);
        ToastHelper.showToast(activity, "Could not update your favorites");
    }

    @Override
    public void onComplete() {
    }
}
