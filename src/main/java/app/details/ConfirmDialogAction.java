/*
 * Every constructor pairs a dialog with one Runnable, and a click dismisses the dialog and then
 * runs it. The list-entry constructors pass their delete work to the owning fragment's delete. The
 * episode, notification, related and player constructors start a watch-ad-then-play flow. Both
 * subscription constructors call AccountStandIn.cancelSubscription.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import com.megaflix.data.local.entity.Animes;
import com.megaflix.data.local.entity.Media;
import com.megaflix.data.local.entity.Series;
import com.megaflix.data.local.entity.Stream;
import com.megaflix.data.model.episode.LatestEpisodes;
import com.megaflix.ui.moviedetails.MovieNotificationLaunchActivity;
import com.megaflix.ui.settings.SettingsActivity;

import app.account.MoviesListFragment;
import app.dispatch.CallbackDispatcher;
import app.home.EpisodesFragment;
import app.listeners.RelatedMediaAdapter;
import app.mylist.AnimeHistoryFragment;
import app.mylist.MediaHistoryFragment;
import app.mylist.MediaListFragment;
import app.mylist.MediaWatchlistFragment;
import app.mylist.SeriesHistoryFragment;
import app.mylist.StreamListFragment;
import billing.AccountStandIn;
import player.EpisodePlayerAdapter;
import subscriptions.SubscriptionCancelItem;

/**
 * The confirm button of a dialog: dismisses it, then removes a My List entry (and the list shows
 * the rest), watches a rewarded ad and plays the item, or cancels the subscription.
 */
public final class ConfirmDialogAction implements View.OnClickListener {
    public final Dialog dialog;
    public final Runnable action;

    /**
     * The shared target of the public constructors. The action is captured, not run, until the
     * click.
     */
    private ConfirmDialogAction(Dialog dialog, Runnable action) {
        this.dialog = dialog;
        this.action = action;
    }

    public ConfirmDialogAction(AnimeHistoryFragment.AnimeHistoryHolder holder, Animes anime, Dialog dialog) {
        // The anime removal goes through CallbackDispatcher with the holder and the item, instead
        // of a direct delete as in the lambdas below.
        this(dialog, () -> holder.outer.delete(new CallbackDispatcher(holder, anime)));
    }

    public ConfirmDialogAction(SeriesHistoryFragment.SeriesHistoryHolder holder, Series serie, Dialog dialog) {
        this(dialog, () -> holder.outer.delete(new CallbackDispatcher(holder, serie)));
    }

    public ConfirmDialogAction(MediaHistoryFragment.MediaHistoryHolder holder, Media media, Dialog dialog) {
        // History entries are removed through the repository's history cache, not a database DAO.
        this(dialog, () -> holder.outer.delete(() -> holder.outer.repository.historyCache.delete(media)));
    }

    public ConfirmDialogAction(MediaWatchlistFragment.MediaWatchlistHolder holder, Media media, Dialog dialog) {
        this(dialog, () -> holder.outer.delete(() -> holder.outer.database.movieDao.delete(media)));
    }

    public ConfirmDialogAction(MediaListFragment.MediaListHolder holder, Media media, Dialog dialog) {
        // The cast happens when the button is clicked, so a Media that is not a Series fails at
        // click time, not at construction.
        this(dialog, () -> holder.outer.delete(() -> holder.outer.database.seriesDao.delete((Series) media)));
    }

    public ConfirmDialogAction(StreamListFragment.StreamListHolder holder, Stream stream, Dialog dialog) {
        this(dialog, () -> holder.outer.delete(() -> holder.outer.database.streamDao.delete(stream)));
    }

    /** The episode list's unlock: the rewarded ad of the configured network, then the episode plays. */
    public ConfirmDialogAction(EpisodesFragment.EpisodeClickHolder holder, LatestEpisodes episode, Dialog dialog) {
        // The adapter position is read when the user confirms, not when the dialog is built. A
        // PlaybackClickListener is then clicked with the holder's item view.
        this(dialog, () -> new PlaybackClickListener(holder, episode, holder.getAdapterPosition(), dialog).onClick(holder.itemView));
    }

    public ConfirmDialogAction(MovieNotificationLaunchActivity activity, Media media, Dialog dialog) {
        this(dialog, () -> activity.watchAdThenPlay(media));
    }

    public ConfirmDialogAction(RelatedMediaAdapter.RelatedMediaHolder holder, Media media, Dialog dialog) {
        this(dialog, () -> holder.watchAdThenPlay(media));
    }

    public ConfirmDialogAction(EpisodePlayerAdapter.EpisodeViewHolder holder, Media media, Dialog dialog) {
        this(dialog, () -> holder.watchAdThenPlay(media));
    }

    public ConfirmDialogAction(MoviesListFragment fragment, SubscriptionCancelItem item, Dialog dialog) {
        // The fragment and the item are not passed to the call, so the screen that built this does
        // not change what runs.
        this(dialog, AccountStandIn::cancelSubscription);
    }

    public ConfirmDialogAction(SettingsActivity activity, SubscriptionCancelItem item, Dialog dialog) {
        this(dialog, AccountStandIn::cancelSubscription);
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before the action runs, so it is already gone even if the action
        // throws.
        dialog.dismiss();
        action.run();
    }
}
