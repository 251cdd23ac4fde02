/*
 * Turns one view click into one of many screen-specific actions. Each constructor pairs a receiver
 * (an activity, fragment or view holder) with an argument (a media item, dialog, cast member, link
 * or download item) and fixes an action code. onClick switches on that code and casts both fields
 * back to the constructor's types. It then starts an activity, dismisses a dialog, builds and
 * shows a full-screen bottom dialog, or subscribes to a repository call that runs on the IO
 * scheduler and delivers on the main thread. The fields are final, so a given listener runs the
 * same case on every click.
 */
package app.details;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.R;
import com.megaflix.data.local.entity.Animes;
import com.megaflix.data.local.entity.Media;
import com.megaflix.data.local.entity.Series;
import com.megaflix.data.local.entity.Stream;
import com.megaflix.data.model.credits.Cast;
import com.megaflix.data.model.episode.LatestEpisodes;
import com.megaflix.data.model.networks.Network;
import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.base.BaseActivity;
import com.megaflix.ui.casts.CastDetailsActivity;
import com.megaflix.ui.downloadmanager.ui.main.DownloadItem;
import com.megaflix.ui.moviedetails.MovieDetailsActivity;
import com.megaflix.ui.moviedetails.MovieNotificationLaunchActivity;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;
import com.megaflix.ui.player.activities.EmbedActivity;
import com.megaflix.ui.seriedetails.SerieDetailsActivity;
import com.megaflix.ui.settings.SettingsActivity;
import com.megaflix.ui.viewmodels.MoviesListViewModel;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import app.listeners.DialogClickListener;
import app.account.MoviesListFragment;
import subscriptions.SubscriptionCancelItem;
import app.cast.CastListFragment;
import repository.MediaRepository;
import app.discover.NetworkListFragment;
import downloads.DownloadMenu;
import app.home.AnimeDetailsObserver;
import app.home.CastHolderFragment;
import app.home.EpisodeCountdownTimer;
import app.home.EpisodeSeriesFragment;
import app.home.EpisodesFragment;
import app.home.MediaClickRouter;
import medialist.MediaListAdapter;
import app.home.SerieDetailsObserver;
import app.home.SeriesHolderFragment;
import app.home.SettingsFragment;
import app.listeners.ErrorDialogFragment;
import app.listeners.MediaRemoveCallback;
import app.listeners.MediaRemoveFragment;
import app.listeners.PlayerLaunchFragment;
import app.listeners.PlayerLinkCallback;
import app.media.MediaModel;
import links.EpisodeLink;
import app.mylist.AnimeHistoryFragment;
import app.mylist.MediaFavoritesFragment;
import app.mylist.MediaHistoryFragment;
import app.mylist.MediaListFragment;
import app.mylist.MediaWatchlistFragment;
import app.mylist.MovieDetailsObserver;
import app.mylist.MovieLoadObserver;
import app.mylist.SerieLoadObserver;
import app.mylist.SeriesHistoryFragment;
import app.mylist.StreamListFragment;
import app.mylist.StreamLoadObserver;
import app.networks.NetworkFragment;
import app.paging.NetworkMediaFunction;
import app.tv.CastHostFragment;
import app.tv.ReminderFragment;
import utils.ColorConstants;
import config.PlaybackConfig;
import util.ToastHelper;
import app.viewmodel.bindings.ResourceReleaseRunnable;

/**
 * Shared click listener; the action id picks which screen's click handling runs.
 */
public final class ClickAction implements View.OnClickListener {
   /**
    * Fixed code chosen by the constructor overload, from 0 to 29 with each code used by exactly
    * one constructor. onClick trusts it to tell which concrete types receiver and argument hold,
    * so a mismatched pair throws ClassCastException at click time.
    */
   public final int action;
   /**
    * Supplies the context, managers, repositories or LiveData that the chosen case works with. It
    * is typed as Object so one listener class can serve every screen.
    */
   public final Object receiver;
   /**
    * Payload of the click: the item, dialog or link the case acts on. Its runtime type is fixed by
    * the same constructor that set action.
    */
   public final Object argument;

   /**
    * Each constructor only stores its two arguments and its code. Java picks the overload from the
    * static argument types, so the declared types at the call site decide which case runs.
    */
   public ClickAction(MediaHistoryFragment.MediaHistoryHolder receiver, Media argument) {
      this.action = 24;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(AnimeHistoryFragment.AnimeHistoryHolder receiver, Animes argument) {
      this.action = 18;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(MediaWatchlistFragment.MediaWatchlistHolder receiver, Media argument) {
      this.action = 19;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(MediaFavoritesFragment.MediaFavoritesHolder receiver, Media argument) {
      this.action = 20;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(SeriesHistoryFragment.SeriesHistoryHolder receiver, Series argument) {
      this.action = 21;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(MediaListFragment.MediaListHolder receiver, Media argument) {
      this.action = 22;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(StreamListFragment.StreamListHolder receiver, Stream argument) {
      this.action = 23;
      this.receiver = receiver;
      this.argument = argument;
   }

   /**
    * Catch-all overload for any Context paired with a Dialog. AnimeDetailsActivity and
    * MovieDetailsActivity are Contexts too, but Java's most-specific rule sends them to codes 0
    * and 14 instead. A variable declared only as Context selects this code 26.
    */
   public ClickAction(Context receiver, Dialog argument) {
      this.action = 26;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(NetworkListFragment.NetworkListHolder receiver, Network argument) {
      this.action = 25;
      this.receiver = receiver;
      this.argument = argument;
   }

   /**
    * Chosen over the Context overload because AnimeDetailsActivity is the more specific parameter
    * type.
    */
   public ClickAction(AnimeDetailsActivity receiver, Dialog argument) {
      this.action = 0;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(MovieDetailsActivity receiver, Dialog argument) {
      this.action = 14;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(MovieNotificationLaunchActivity receiver, Media argument) {
      this.action = 15;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(MediaRemoveFragment.MediaRemoveHolder receiver, Media argument) {
      this.action = 27;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(PlayerLaunchFragment.PlayerLaunchHolder receiver, EpisodeLink argument) {
      this.action = 28;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(ErrorDialogFragment.ErrorDialogHolder receiver, Dialog argument) {
      this.action = 29;
      this.receiver = receiver;
      this.argument = argument;
   }

   /**
    * This overload and the next share identical handling in onClick. They get separate codes
    * because each case must cast the receiver to a different holder type.
    */
   public ClickAction(DownloadMenu.DownloadItemHolder receiver, DownloadItem argument) {
      this.action = 2;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(DownloadMenu.DownloadDeleteHolder receiver, DownloadItem argument) {
      this.action = 3;
      this.receiver = receiver;
      this.argument = argument;
   }

   /**
    * MoviesListFragment has two overloads told apart only by argument type. A Dialog selects code
    * 5 (clear history) and a SubscriptionCancelItem selects code 4 (show the cancel confirmation).
    */
   public ClickAction(MoviesListFragment receiver, Dialog argument) {
      this.action = 5;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(MoviesListFragment receiver, SubscriptionCancelItem argument) {
      this.action = 4;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(SettingsFragment.SettingsDialogHolder receiver, Dialog argument) {
      this.action = 12;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(EpisodesFragment.EpisodeClickHolder receiver, LatestEpisodes argument) {
      this.action = 6;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(MediaListAdapter.MediaListHolder receiver, Dialog argument) {
      this.action = 9;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(MediaClickRouter receiver, Media argument) {
      this.action = 7;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(EpisodeSeriesFragment.EpisodeSeriesHolder receiver, LatestEpisodes argument) {
      this.action = 8;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(CastHolderFragment.CastHolderClick receiver, Cast argument) {
      this.action = 10;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(SeriesHolderFragment.SeriesHolderClick receiver, Media argument) {
      this.action = 11;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(CastListFragment receiver, Cast argument) {
      this.action = 1;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(NetworkFragment.NetworkHolder receiver, Network argument) {
      this.action = 13;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(CastHostFragment.CastHostClick receiver, Cast argument) {
      this.action = 16;
      this.receiver = receiver;
      this.argument = argument;
   }

   public ClickAction(ReminderFragment.ReminderHolder receiver, EpisodeLink argument) {
      this.action = 17;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final void onClick(View view) {
      // The code is read once, and every case returns before leaving the switch, so exactly one
      // branch runs per click.
      int currentAction = this.action;
      // Used only by case 7 to turn the media type string into a branch. It stays -1 when the type
      // matches none of the known strings.
      int index = -1;
      switch(currentAction) {
      case 0: {
         AnimeDetailsActivity activity = (AnimeDetailsActivity)this.receiver;
         Dialog dialog = (Dialog)this.argument;
         // Cases 0, 9, 12, 14, 26 and the default all do the same thing: open SettingsActivity
         // from their own context and dismiss the dialog passed as argument. They differ only in
         // how they reach the Context.
         Intent intent = new Intent(activity, SettingsActivity.class);
         activity.startActivity(intent);
         dialog.dismiss();
         return;
      }
      case 1: {
         CastListFragment fragment = (CastListFragment)this.receiver;
         Cast cast = (Cast)this.argument;
         // Opens the cast member's detail screen with the Cast under the extra key "cast".
         // putExtra only compiles for a Cast that is Parcelable or Serializable.
         Intent intent = new Intent(fragment.context, CastDetailsActivity.class);
         intent.putExtra("cast", cast);
         fragment.context.startActivity(intent);
         return;
      }
      case 2: {
         DownloadMenu.DownloadItemHolder holder = (DownloadMenu.DownloadItemHolder)this.receiver;
         DownloadItem item = (DownloadItem)this.argument;
         // A listener built with a null holder ignores the click. The item is passed on as given
         // and is not checked here.
         if (holder != null) {
            holder.onItemClick(item);
         }

         return;
      }
      case 3: {
         DownloadMenu.DownloadDeleteHolder holder = (DownloadMenu.DownloadDeleteHolder)this.receiver;
         DownloadItem item = (DownloadItem)this.argument;
         if (holder != null) {
            holder.onItemClick(item);
         }

         return;
      }
      case 4: {
         MoviesListFragment fragment = (MoviesListFragment)this.receiver;
         SubscriptionCancelItem item = (SubscriptionCancelItem)this.argument;
         // Builds a small confirmation dialog on the fragment's activity. requireActivity throws
         // if the fragment is no longer attached.
         Dialog dialog = new Dialog(fragment.requireActivity());
         // The no-title feature must be requested before setContentView, or the platform throws
         // AndroidRuntimeException.
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         dialog.setContentView(R.layout.dialog_confirm_cancel_subscription);
         dialog.setCancelable(true);
         // Only the layout's own drawn area is visible.
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         // The parameters start as a copy of the window's current attributes, so only width and
         // height change. The dialog wraps its content instead of filling the screen as the other
         // dialogs here do.
         WindowManager.LayoutParams params = new WindowManager.LayoutParams();
         params.copyFrom(dialog.getWindow().getAttributes());
         params.width = WindowManager.LayoutParams.WRAP_CONTENT;
         params.height = WindowManager.LayoutParams.WRAP_CONTENT;
         // The confirm button gets a ConfirmDialogAction that carries the fragment, the item and
         // this dialog, so that action can run the cancellation and close the dialog itself.
         dialog.findViewById(R.id.bt_getcode).setOnClickListener(new ConfirmDialogAction(fragment, item, dialog));
         dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 8));
         dialog.show();
         // The copied layout parameters are applied to the window only after show().
         dialog.getWindow().setAttributes(params);
         return;
      }
      case 5: {
         MoviesListFragment fragment = (MoviesListFragment)this.receiver;
         Dialog dialog = (Dialog)this.argument;
         // History is cleared in the view model first, and then a repository release is scheduled
         // on the IO scheduler. Adding the subscription to the view model's CompositeDisposable
         // ties its disposal to the view model's other subscriptions.
         fragment.moviesListViewModel.clearHistory();
         MoviesListViewModel viewModel = fragment.moviesListViewModel;
         Timber.i("Resume has been cleared...");
         CompositeDisposable disposables = viewModel.compositeDisposable;
         MediaRepository repository = viewModel.repository;
         disposables.add(Completable.fromAction(new ResourceReleaseRunnable(repository, 2)).subscribeOn(Schedulers.io()).subscribe());
         // The toast is shown right away on the main thread, before the IO work has finished, so
         // it does not report whether the release succeeded.
         Toast.makeText(fragment.requireActivity(), "History has been cleared !", Toast.LENGTH_SHORT).show();
         dialog.dismiss();
         return;
      }
      case 6: {
         EpisodesFragment.EpisodeClickHolder holder = (EpisodesFragment.EpisodeClickHolder)this.receiver;
         LatestEpisodes episode = (LatestEpisodes)this.argument;
         // The checks run in a fixed order and the first match wins. No videos gives a toast. A
         // premium episode for a premium user streams with ads off. The webview setting beats
         // everything after it. Example: episode premium 1, user premium 0, webview 0, watch-ads
         // 1: the premium branch fails, the subscribe branch needs episode premium other than 1,
         // and both stream branches need episode premium 0, so it ends in the premium-required
         // toast.
         if (episode.getVideos().isEmpty()) {
            ToastHelper.showNoStreams(holder.outer.context);
         } else if (episode.getPremium().intValue() == 1 && holder.outer.authManager.getUserInfo().getPremium().intValue() == 1) {
            // Ads are switched off before startStream, so the stream starts with ads already
            // disabled.
            holder.outer.adsManager.disable();
            holder.startStream(episode);
         } else if (holder.outer.settingsManager.getSettings().getEnableWebview() == 1) {
            // When webview is enabled, every episode that has videos and did not match the
            // premium-user branch above opens this countdown dialog instead of streaming directly.
            Dialog dialog = new Dialog(holder.outer.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.episode_webview);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            // The dialog fills the screen.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // The timer runs for 10000 ms and ticks every 1000 ms, which is ten one-second ticks.
            // It receives the holder, dialog and episode so it can act on them. The started timer
            // is stored on the fragment's countDownTimer field, replacing any earlier one.
            holder.outer.countDownTimer = new EpisodeCountdownTimer(holder, 10000L, 1000L, dialog, episode).start();
            dialog.show();
            dialog.getWindow().setAttributes(params);
         } else if (holder.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && episode.getPremium().intValue() != 1
               && holder.outer.authManager.getUserInfo().getPremium().intValue() == 0) {
            // Reached with watch-ads on, a non-premium episode and a non-premium user. Watching
            // ads confirms through ConfirmDialogAction and "go pro" goes through
            // DispatchClickListener. The dialog is not cancelable, so the back key does not close
            // it and the user must use a button.
            Dialog dialog = new Dialog(holder.outer.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_subscribe);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new ConfirmDialogAction(holder, episode, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DispatchClickListener(holder, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 11));
            dialog.show();
            dialog.getWindow().setAttributes(params);
         } else if (holder.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && episode.getPremium().intValue() == 0) {
            // With watch-ads off, a free episode streams for any user.
            holder.startStream(episode);
         } else if (holder.outer.authManager.getUserInfo().getPremium().intValue() == 1 && episode.getPremium().intValue() == 0) {
            // Example: user premium 1, episode premium 0, watch-ads 1. The subscribe branch is
            // skipped because the user is not 0, the previous branch fails on watch-ads, and this
            // branch streams.
            holder.startStream(episode);
         } else {
            // getPremium() values are unboxed with intValue(), so a null premium flag on the
            // episode or the user throws NullPointerException before this toast is reached.
            ToastHelper.showPremiumRequired(holder.outer.context);
         }

         return;
      }
      case 7: {
         MediaClickRouter router = (MediaClickRouter)this.receiver;
         Media media = (Media)this.argument;
         // A String switch throws NullPointerException on a null type. Any type other than
         // "anime", "movie" or "serie" leaves index at -1, and the click does nothing.
         String type = media.getType();
         switch(type) {
         case "anime":
            index = 0;
            break;
         case "movie":
            index = 1;
            break;
         case "serie":
            index = 2;
            break;
         default:
            break;
         }

         Intent intent;
         switch(index) {
         case 0:
            // All three detail screens receive the media under the same extra key "movie", whether
            // it is an anime, a movie or a series.
            intent = new Intent(router.context, AnimeDetailsActivity.class);
            intent.putExtra("movie", media);
            router.context.startActivity(intent);
            break;
         case 1:
            intent = new Intent(router.context, MovieDetailsActivity.class);
            intent.putExtra("movie", media);
            router.context.startActivity(intent);
            break;
         case 2:
            intent = new Intent(router.context, SerieDetailsActivity.class);
            intent.putExtra("movie", media);
            router.context.startActivity(intent);
            break;
         default:
            break;
         }

         return;
      }
      case 8: {
         EpisodeSeriesFragment.EpisodeSeriesHolder holder = (EpisodeSeriesFragment.EpisodeSeriesHolder)this.receiver;
         LatestEpisodes episode = (LatestEpisodes)this.argument;
         // Only "anime" and "serie" load anything. Other types are ignored, and a null type throws
         // in equals. The loaded result goes to the matching observer on the main thread, and the
         // subscription is not kept here.
         if (episode.getType().equals("anime")) {
            holder.outer.animeRepository.getAnime(String.valueOf(episode.getMediaId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeDetailsObserver(holder));
         } else if (episode.getType().equals("serie")) {
            holder.outer.serieRepository.getSerie(String.valueOf(episode.getMediaId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieDetailsObserver(holder));
         }

         return;
      }
      case 9: {
         MediaListAdapter.MediaListHolder holder = (MediaListAdapter.MediaListHolder)this.receiver;
         Dialog dialog = (Dialog)this.argument;
         // Opens settings from the adapter's context and then dismisses the dialog, like case 0.
         holder.outer.context.startActivity(new Intent(holder.outer.context, SettingsActivity.class));
         dialog.dismiss();
         return;
      }
      case 10: {
         CastHolderFragment.CastHolderClick holder = (CastHolderFragment.CastHolderClick)this.receiver;
         Cast cast = (Cast)this.argument;
         // Same as case 1, but the Context is reached through the holder's outer fragment.
         Intent intent = new Intent(holder.outer.context, CastDetailsActivity.class);
         intent.putExtra("cast", cast);
         holder.outer.context.startActivity(intent);
         return;
      }
      case 11: {
         SeriesHolderFragment.SeriesHolderClick holder = (SeriesHolderFragment.SeriesHolderClick)this.receiver;
         Media media = (Media)this.argument;
         // Opens series details directly without checking the media type, using the shared "movie"
         // extra key.
         Intent intent = new Intent(holder.outer.context, SerieDetailsActivity.class);
         intent.putExtra("movie", media);
         holder.outer.context.startActivity(intent);
         return;
      }
      case 12: {
         SettingsFragment.SettingsDialogHolder holder = (SettingsFragment.SettingsDialogHolder)this.receiver;
         Dialog dialog = (Dialog)this.argument;
         // Opens settings from the outer fragment's context and then dismisses the dialog, like
         // case 0.
         holder.outer.context.startActivity(new Intent(holder.outer.context, SettingsActivity.class));
         dialog.dismiss();
         return;
      }
      case 13: {
         NetworkFragment.NetworkHolder holder = (NetworkFragment.NetworkHolder)this.receiver;
         Network network = (Network)this.argument;
         NetworkFragment fragment = holder.outer;
         // The fragment's router field is replaced with a new router on every network click, built
         // from the fragment's context and settings.
         fragment.mediaClickRouter = new MediaClickRouter(fragment.context, fragment.settingsManager);
         Dialog dialog = new Dialog(holder.outer.context);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         dialog.setContentView(R.layout.dialog_movies_by_genres);
         dialog.setCancelable(false);
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         WindowManager.LayoutParams params = new WindowManager.LayoutParams();
         params.copyFrom(dialog.getWindow().getAttributes());
         params.gravity = Gravity.BOTTOM;
         params.width = WindowManager.LayoutParams.MATCH_PARENT;
         params.height = WindowManager.LayoutParams.MATCH_PARENT;
         // The RecyclerView is handed to NetworkMediaObserver, which receives the network's media
         // list.
         RecyclerView recyclerView = (RecyclerView)dialog.findViewById(R.id.rv_movies_genres);
         ((TextView)dialog.findViewById(R.id.movietitle)).setText(network.getName());
         // networkId is shared fragment state. It is set to the clicked network's id before the
         // derived LiveData is built, so the switchMap starts from this id once it is observed.
         // setValue has to run on the main thread, which onClick does.
         holder.outer.networkId.setValue(String.valueOf(network.getId()));
         NetworkFragment currentFragment = holder.outer;
         // A new switchMap is built on every click, and NetworkMediaFunction runs again whenever
         // networkId changes while it is observed.
         LiveData mediaList = Transformations.switchMap(currentFragment.networkId, new NetworkMediaFunction(currentFragment));
         // The observer's lifecycle owner is the hosting activity, not the dialog, so closing the
         // dialog removes it. The host context must be a BaseActivity or the cast throws.
         NetworkMediaObserver observer = new NetworkMediaObserver(holder, recyclerView);
         mediaList.observe((BaseActivity)holder.outer.context, observer);
         // Removing the observer on dismiss matters because several dialogs may be opened over the
         // life of the same activity, and each adds its own observer.
         dialog.setOnDismissListener(d -> mediaList.removeObserver(observer));
         dialog.show();
         dialog.getWindow().setAttributes(params);
         dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 27));
         dialog.show();
         dialog.getWindow().setAttributes(params);
         return;
      }
      case 14: {
         // Same settings-and-dismiss handling as case 0, for the movie details screen.
         MovieDetailsActivity activity = (MovieDetailsActivity)this.receiver;
         Dialog dialog = (Dialog)this.argument;
         Intent intent = new Intent(activity, SettingsActivity.class);
         activity.startActivity(intent);
         dialog.dismiss();
         return;
      }
      case 15: {
         MovieNotificationLaunchActivity activity = (MovieNotificationLaunchActivity)this.receiver;
         Media media = (Media)this.argument;
         // Unlike case 6, a null video list is checked as well as an empty one, and either one
         // leads to the no-streams toast at the end. There is no webview branch, so the remaining
         // branches are the same ladder as case 6 in the same order.
         if (media.getVideos() != null && !media.getVideos().isEmpty()) {
            // A premium title for a premium user disables ads and streams. getPremium() on the
            // user's info is unboxed, so a null there throws.
            if (media.getPremium() == 1 && activity.authManager.getUserInfo().getPremium().intValue() == 1) {
               activity.adsManager.disable();
               activity.startStream(media);
            } else if (activity.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1
                  && activity.authManager.getUserInfo().getPremium().intValue() == 0) {
               // The subscribe dialog is built on the activity itself, so the "go pro" and
               // watch-ads listeners receive the activity rather than a holder.
               Dialog dialog = new Dialog(activity);
               dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
               dialog.setContentView(R.layout.dialog_subscribe);
               dialog.setCancelable(false);
               dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               WindowManager.LayoutParams params = new WindowManager.LayoutParams();
               params.copyFrom(dialog.getWindow().getAttributes());
               params.gravity = Gravity.BOTTOM;
               params.width = WindowManager.LayoutParams.MATCH_PARENT;
               params.height = WindowManager.LayoutParams.MATCH_PARENT;
               dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DispatchClickListener(activity, dialog));
               dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new ConfirmDialogAction(activity, media, dialog));
               dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 3));
               // show() is skipped while the activity is finishing, since the dialog could not
               // attach to a window that is going away. The attributes are still applied
               // afterwards.
               if (!activity.isFinishing()) {
                  dialog.show();
               }

               dialog.getWindow().setAttributes(params);
            } else if (activity.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
               // With watch-ads off, a free title streams for any user.
               activity.startStream(media);
            } else if (activity.authManager.getUserInfo().getPremium().intValue() == 1 && media.getPremium() == 0) {
               // A premium user reaches this branch for a free title when watch-ads is on.
               activity.startStream(media);
            } else {
               // Reached, for example, with a premium title and a non-premium user, because every
               // earlier branch needs either a premium user or a title with premium 0.
               ToastHelper.showPremiumRequired(activity);
            }
         } else {
            ToastHelper.showNoStreams(activity);
         }

         return;
      }
      case 16: {
         CastHostFragment.CastHostClick holder = (CastHostFragment.CastHostClick)this.receiver;
         Cast cast = (Cast)this.argument;
         // Same as case 1, but the Context comes from the holder's outer fragment.
         Intent intent = new Intent(holder.outer.context, CastDetailsActivity.class);
         intent.putExtra("cast", cast);
         holder.outer.context.startActivity(intent);
         return;
      }
      case 17: {
         ReminderFragment.ReminderHolder holder = (ReminderFragment.ReminderHolder)this.receiver;
         EpisodeLink link = (EpisodeLink)this.argument;
         Context context = holder.outer.context;
         // The link's URL goes to ColorConstants.openStream together with the fragment's
         // mediaDetail and settingsManager, with the flag set to true.
         String url = link.getLink();
         ReminderFragment fragment = holder.outer;
         ColorConstants.openStream(context, url, true, fragment.mediaDetail, fragment.settingsManager);
         return;
      }
      case 18: {
         AnimeHistoryFragment.AnimeHistoryHolder holder = (AnimeHistoryFragment.AnimeHistoryHolder)this.receiver;
         Animes anime = (Animes)this.argument;
         // Cases 18, 21 and 24 build the same remove-from-history dialog and differ only in item
         // type, message suffix and listener codes. The dialog is not cancelable, so only the
         // delete, cancel and close buttons dismiss it.
         Dialog dialog = new Dialog(holder.outer.context);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         dialog.setContentView(R.layout.dialog_remove_movie_from_history);
         dialog.setCancelable(false);
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         WindowManager.LayoutParams params = new WindowManager.LayoutParams();
         params.copyFrom(dialog.getWindow().getAttributes());
         params.gravity = Gravity.BOTTOM;
         params.width = WindowManager.LayoutParams.MATCH_PARENT;
         params.height = WindowManager.LayoutParams.MATCH_PARENT;
         TextView titleView = (TextView)dialog.findViewById(R.id.movietitle);
         TextView overviewView = (TextView)dialog.findViewById(R.id.text_overview_label);
         titleView.setText(anime.getTitle());
         // The message is the prefix, one space, the title and then the suffix, with no space
         // added before the suffix. The suffix string resource must supply its own leading
         // spacing. This case uses from_your_history, while 21 and 24 use from_your_lists.
         overviewView.setText(holder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + anime.getTitle() + holder.outer.context.getString(R.string.from_your_history));
         // Deletion is confirmed through ConfirmDialogAction, which receives the holder, the anime
         // and the dialog so it can remove the entry and close the dialog.
         dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new ConfirmDialogAction(holder, anime, dialog));
         dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogClickListener(dialog, 7));
         dialog.show();
         dialog.getWindow().setAttributes(params);
         dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 8));
         dialog.show();
         dialog.getWindow().setAttributes(params);
         return;
      }
      case 19: {
         MediaWatchlistFragment.MediaWatchlistHolder holder = (MediaWatchlistFragment.MediaWatchlistHolder)this.receiver;
         Media media = (Media)this.argument;
         // Loads the movie by id off the main thread and hands the result to MovieLoadObserver on
         // the main thread. Nothing is shown until that observer runs.
         holder.outer.mediaRepository.getMovie(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieLoadObserver(holder));
         return;
      }
      case 20: {
         MediaFavoritesFragment.MediaFavoritesHolder holder = (MediaFavoritesFragment.MediaFavoritesHolder)this.receiver;
         Media media = (Media)this.argument;
         // The detail request also sends the signed-in user's id, read from getUserInfo() at click
         // time.
         holder.outer.mediaRepository.getMovieDetails(media.getId(), holder.outer.authManager.getUserInfo().id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieDetailsObserver(holder));
         return;
      }
      case 21: {
         SeriesHistoryFragment.SeriesHistoryHolder holder = (SeriesHistoryFragment.SeriesHistoryHolder)this.receiver;
         Series serie = (Series)this.argument;
         Dialog dialog = new Dialog(holder.outer.context);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         dialog.setContentView(R.layout.dialog_remove_movie_from_history);
         dialog.setCancelable(false);
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         WindowManager.LayoutParams params = new WindowManager.LayoutParams();
         params.copyFrom(dialog.getWindow().getAttributes());
         params.gravity = Gravity.BOTTOM;
         params.width = WindowManager.LayoutParams.MATCH_PARENT;
         params.height = WindowManager.LayoutParams.MATCH_PARENT;
         TextView titleView = (TextView)dialog.findViewById(R.id.movietitle);
         TextView overviewView = (TextView)dialog.findViewById(R.id.text_overview_label);
         titleView.setText(serie.getTitle());
         // Same message layout as case 18 but with the from_your_lists suffix.
         overviewView.setText(holder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + serie.getTitle() + holder.outer.context.getString(R.string.from_your_lists));
         dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new ConfirmDialogAction(holder, serie, dialog));
         dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogClickListener(dialog, 15));
         dialog.show();
         dialog.getWindow().setAttributes(params);
         dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 16));
         dialog.show();
         dialog.getWindow().setAttributes(params);
         return;
      }
      case 22: {
         MediaListFragment.MediaListHolder holder = (MediaListFragment.MediaListHolder)this.receiver;
         Media media = (Media)this.argument;
         // A saved list entry is loaded with getSerie by its id, and SerieLoadObserver receives
         // the result on the main thread.
         holder.outer.mediaRepository.getSerie(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieLoadObserver(holder));
         return;
      }
      case 23: {
         StreamListFragment.StreamListHolder holder = (StreamListFragment.StreamListHolder)this.receiver;
         Stream stream = (Stream)this.argument;
         // Streams are fetched together with the current user's id, and StreamLoadObserver handles
         // the reply on the main thread.
         holder.outer.mediaRepository.getStream(stream.getId(), holder.outer.authManager.getUserInfo().id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamLoadObserver(holder));
         return;
      }
      case 24: {
         MediaHistoryFragment.MediaHistoryHolder holder = (MediaHistoryFragment.MediaHistoryHolder)this.receiver;
         Media media = (Media)this.argument;
         // Same removal dialog as case 18, built for a movie history entry.
         Dialog dialog = new Dialog(holder.outer.context);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         dialog.setContentView(R.layout.dialog_remove_movie_from_history);
         dialog.setCancelable(false);
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         WindowManager.LayoutParams params = new WindowManager.LayoutParams();
         params.copyFrom(dialog.getWindow().getAttributes());
         params.gravity = Gravity.BOTTOM;
         params.width = WindowManager.LayoutParams.MATCH_PARENT;
         params.height = WindowManager.LayoutParams.MATCH_PARENT;
         TextView titleView = (TextView)dialog.findViewById(R.id.movietitle);
         TextView overviewView = (TextView)dialog.findViewById(R.id.text_overview_label);
         titleView.setText(media.getTitle());
         overviewView.setText(holder.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + media.getTitle() + holder.outer.context.getString(R.string.from_your_lists));
         dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new ConfirmDialogAction(holder, media, dialog));
         dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogClickListener(dialog, 21));
         dialog.show();
         dialog.getWindow().setAttributes(params);
         dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 22));
         dialog.show();
         dialog.getWindow().setAttributes(params);
         return;
      }
      case 25: {
         NetworkListFragment.NetworkListHolder holder = (NetworkListFragment.NetworkListHolder)this.receiver;
         Network network = (Network)this.argument;
         NetworkListFragment fragment = holder.outer;
         // Same flow as case 13 for NetworkListFragment: a fresh router, the network id set first,
         // then a switchMap observed for the life of the host activity.
         fragment.mediaClickRouter = new MediaClickRouter(fragment.context, fragment.settingsManager);
         Dialog dialog = new Dialog(holder.outer.context);
         dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
         dialog.setContentView(R.layout.dialog_movies_by_genres);
         dialog.setCancelable(false);
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         WindowManager.LayoutParams params = new WindowManager.LayoutParams();
         params.copyFrom(dialog.getWindow().getAttributes());
         params.gravity = Gravity.BOTTOM;
         params.width = WindowManager.LayoutParams.MATCH_PARENT;
         params.height = WindowManager.LayoutParams.MATCH_PARENT;
         RecyclerView recyclerView = (RecyclerView)dialog.findViewById(R.id.rv_movies_genres);
         ((TextView)dialog.findViewById(R.id.movietitle)).setText(network.getName());
         holder.outer.networkId.setValue(String.valueOf(network.getId()));
         NetworkListFragment currentFragment = holder.outer;
         // The network id was set just above, before this derivation. The observer below is tied
         // to the host activity's lifecycle, so closing the dialog removes it.
         LiveData mediaList = Transformations.switchMap(currentFragment.networkId, new NetworkMediaFunction(currentFragment));
         NetworkMediaObserver observer = new NetworkMediaObserver(holder, recyclerView);
         mediaList.observe((BaseActivity)holder.outer.context, observer);
         dialog.setOnDismissListener(d -> mediaList.removeObserver(observer));
         dialog.show();
         dialog.getWindow().setAttributes(params);
         dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 23));
         dialog.show();
         dialog.getWindow().setAttributes(params);
         return;
      }
      case 26: {
         // Any Context that launched with a Dialog through the general overload opens settings and
         // then dismisses the dialog.
         Context context = (Context)this.receiver;
         Dialog dialog = (Dialog)this.argument;
         context.startActivity(new Intent(context, SettingsActivity.class));
         dialog.dismiss();
         return;
      }
      case 27: {
         MediaRemoveFragment.MediaRemoveHolder holder = (MediaRemoveFragment.MediaRemoveHolder)this.receiver;
         Media media = (Media)this.argument;
         // The movie is fetched again by id before removal, and MediaRemoveCallback receives both
         // the fetched result and the original media.
         holder.outer.mediaRepository.getMovie(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaRemoveCallback(holder, media));
         return;
      }
      case 28: {
         PlayerLaunchFragment.PlayerLaunchHolder holder = (PlayerLaunchFragment.PlayerLaunchHolder)this.receiver;
         EpisodeLink link = (EpisodeLink)this.argument;
         // Embed takes priority. A link with embed equal to 1 opens EmbedActivity with the raw URL
         // under "link", even if its supported-hosts flag is also set.
         if (link.getEmbed() == 1) {
            String url = link.getLink();
            Intent intent = new Intent(holder.outer.context, EmbedActivity.class);
            intent.putExtra("link", url);
            holder.outer.context.startActivity(intent);
         } else if (link.getSupportedHosts() == 1) {
            // Built with the outer fragment's context.
            c6.b_2 extractor = new c6.b_2(holder.outer.context);
            // The static field is assigned only when settings hold a non-empty key. Otherwise it
            // keeps whatever value it had before, shared by every instance of that class.
            if (holder.outer.settingsManager.getSettings().getHostsKey() != null && !holder.outer.settingsManager.getSettings().getHostsKey().isEmpty()) {
               c6.b_2.e = holder.outer.settingsManager.getSettings().getHostsKey();
            }

            // Set through the class, so it applies to every instance.
            c6.b_2.d_4 = PlaybackConfig.EXTRACTOR_SETTING;
            // The callback is attached before the call below, so it is in place before the link is
            // handed over.
            extractor.b = new PlayerLinkCallback(holder, link);
            extractor.b(link.getLink());
         } else {
            // A plain link replays through the current player. Every field except the link URL and
            // server is copied from the player controller's current state. The outer context must
            // be the player activity, or each cast throws ClassCastException.
            String mediaId = ((EasyPlexMainPlayer)holder.outer.context).getPlayerController().getMediaId();
            String mediaType = ((EasyPlexMainPlayer)holder.outer.context).getPlayerController().getMediaType();
            String mediaName = ((EasyPlexMainPlayer)holder.outer.context).getPlayerController().getMediaName();
            String quality = ((EasyPlexMainPlayer)holder.outer.context).getPlayerController().getQuality();
            String seasonNumber = String.valueOf(((EasyPlexMainPlayer)holder.outer.context).getPlayerController().getSeasonNumber());
            String posterPath = ((EasyPlexMainPlayer)holder.outer.context).getPlayerController().getPosterPath();
            // MediaModel.create takes its values by position, so the nulls hold fixed slots. The
            // new link sits right after the poster path, and the link's server comes after the
            // subtitle URL. The episode, season and premium values are read from the controller's
            // wrapper fields.
            holder.outer.mediaModel = MediaModel.create(mediaId, mediaType, quality, mediaName, posterPath, link.getLink(), seasonNumber, null, null, null, null, null, null, null,
                  null, null, ((EasyPlexMainPlayer)holder.outer.context).getPlayerController().getSubtitleUrl(), link.getServer(), null,
                  ((EasyPlexMainPlayer)holder.outer.context).getPlayerController().getBackdrop(),
                  ((EasyPlexMainPlayer)holder.outer.context).getPlayerController().getEpisodeName(),
                  ((EasyPlexMainPlayer)holder.outer.context).getPlayerController().episodeId.b,
                  ((EasyPlexMainPlayer)holder.outer.context).getPlayerController().seasonId.b,
                  ((EasyPlexMainPlayer)holder.outer.context).getPlayerController().getImdbId(), null,
                  ((EasyPlexMainPlayer)holder.outer.context).getPlayerController().premium.b);
            // The rebuilt model is stored on the fragment and then passed to the player through
            // fragment.context. Playback is marked as started through hostContext, which must also
            // be the player activity.
            PlayerLaunchFragment fragment = holder.outer;
            ((EasyPlexMainPlayer)fragment.context).updateMedia(fragment.mediaModel);
            ((EasyPlexMainPlayer)holder.outer.hostContext).setPlaying(true);
         }

         return;
      }
      default: {
         // Only code 29, the ErrorDialogFragment holder, reaches here, since the constructors
         // assign no code above 29. It opens settings and then dismisses the dialog.
         ErrorDialogFragment.ErrorDialogHolder holder = (ErrorDialogFragment.ErrorDialogHolder)this.receiver;
         Dialog dialog = (Dialog)this.argument;
         holder.outer.context.startActivity(new Intent(holder.outer.context, SettingsActivity.class));
         dialog.dismiss();
         return;
      }
      }
   }
}
