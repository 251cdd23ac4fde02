/*
 * Routes clicks from many list rows, dialogs and screens through one View.OnClickListener. Each
 * constructor stores the object that owns the clicked view as target, the data behind it as
 * payload, and its own case number in actionId. onClick switches on that number and casts target
 * and payload back to the types that constructor accepted. Each case then does one thing: opens a
 * details or settings screen, starts a repository load whose result reaches an observer on the
 * main thread, builds a confirm dialog, updates file-picker or download-option state, or starts
 * playback. The fields are final and set only by the constructors, so an instance always repeats
 * the same action.
 */
package app.details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.megaflix.R;
import com.megaflix.data.local.entity.Animes;
import com.megaflix.data.local.entity.Media;
import com.megaflix.data.local.entity.Series;
import com.megaflix.data.local.entity.Stream;
import com.megaflix.data.model.episode.LatestEpisodes;
import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.casts.CastDetailsActivity;
import com.megaflix.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.megaflix.ui.downloadmanager.ui.adddownload.AddDownloadViewModel;
import com.megaflix.ui.downloadmanager.ui.adddownload.OptionViewHolder;
import com.megaflix.ui.downloadmanager.ui.filemanager.FileManagerAdapter;
import com.megaflix.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.megaflix.ui.downloadmanager.ui.filemanager.FileManagerViewModel;
import com.megaflix.ui.downloadmanager.ui.main.DownloadItem;
import com.megaflix.ui.moviedetails.MovieDetailsActivity;
import com.megaflix.ui.moviedetails.MovieNotificationLaunchActivity;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;
import com.megaflix.ui.player.activities.EmbedActivity;
import com.megaflix.ui.seriedetails.SerieDetailsActivity;
import com.megaflix.ui.settings.SettingsActivity;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import browse.BrowseAdapter;
import cast.CastProfile;
import core.RemoveOptionAction;
import app.listeners.DialogClickListener;
import downloads.DownloadMenu;
import files.FileEntry;
import history.AnimeDetailsObserver;
import app.mylist.AnimeHistoryFragment;
import app.mylist.MediaFavoritesFragment;
import app.mylist.MediaHistoryFragment;
import app.mylist.MediaListFragment;
import app.mylist.MediaWatchlistFragment;
import history.MovieDetailsObserver;
import history.RemoveFromListAction;
import history.SerieDetailsObserver;
import app.mylist.SeriesHistoryFragment;
import app.mylist.StreamListFragment;
import home.AnimeEpisodeLoadObserver;
import app.home.EpisodesFragment;
import home.EpisodeLoadObserver;
import app.home.EpisodeSeriesFragment;
import home.MixedMediaAdapter;
import home.MoviesAdapter;
import home.SeriesAdapter;
import app.home.SettingsFragment;
import links.EpisodeLink;
import listeners.OptionClickHandler;
import listing.ListingAdapter;
import menus.DownloadMenuClickListener;
import models.MediaFactory;
import options.DownloadOption;
import app.listeners.ClickActionListener;
import player.EpisodePlayerAdapter;
import app.listeners.ErrorDialogFragment;
import player.ErrorDialogObserver;
import app.listeners.MediaRemoveFragment;
import player.ResolvedLinkListener;
import player.SourceListAdapter;
import player.StreamLinkAdapter;
import app.adapters.GenreListAdapter;
import config.PlaybackConfig;
import util.ToastHelper;
import viewmodels.MainViewModel;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Owner of the tapped view: a view holder, adapter, activity or listener. onClick casts it to
     * the type the matching constructor took, so it must stay paired with actionId.
     */
    public final Object target;
    /**
     * Data behind the tap, such as a Media, Dialog, DownloadItem, FileEntry or EpisodeLink. It is
     * cast in the same case as target.
     */
    public final Object payload;
    /**
     * Case number from 0 to 29. Each of the thirty constructors writes a different value, so every
     * case in onClick has exactly one constructor that feeds it.
     */
    public final int actionId;

    /**
     * Selects case 24: a history row fetches the movie's full details with the API key from
     * settings, and an observer handles the result.
     */
    public DispatchClickListener(MediaHistoryFragment.MediaHistoryHolder holder, Media media) {
        this.actionId = 24;
        this.target = holder;
        this.payload = media;
    }

    /**
     * Selects case 18: an anime history row loads anime details by id, and the result goes to
     * AnimeDetailsObserver.
     */
    public DispatchClickListener(AnimeHistoryFragment.AnimeHistoryHolder holder, Animes animes) {
        this.actionId = 18;
        this.target = holder;
        this.payload = animes;
    }

    /**
     * Selects case 19: a watchlist row opens a full-screen, non-cancelable confirm dialog for
     * removing this media.
     */
    public DispatchClickListener(MediaWatchlistFragment.MediaWatchlistHolder holder, Media movies) {
        this.actionId = 19;
        this.target = holder;
        this.payload = movies;
    }

    /**
     * Selects case 20: same confirm dialog, but the remove mode depends on the online-lists
     * setting and whether an access token exists.
     */
    public DispatchClickListener(MediaFavoritesFragment.MediaFavoritesHolder holder, Media movies) {
        this.actionId = 20;
        this.target = holder;
        this.payload = movies;
    }

    /**
     * Selects case 21: a series history row loads series details by id.
     */
    public DispatchClickListener(SeriesHistoryFragment.SeriesHistoryHolder holder, Series series) {
        this.actionId = 21;
        this.target = holder;
        this.payload = series;
    }

    /**
     * Selects case 22: a list row opens the remove dialog and shows the media's name instead of
     * its title.
     */
    public DispatchClickListener(MediaListFragment.MediaListHolder holder, Media movies) {
        this.actionId = 22;
        this.target = holder;
        this.payload = movies;
    }

    /**
     * Selects case 23: a stream list row opens the remove dialog for a Stream, using the history
     * suffix text.
     */
    public DispatchClickListener(StreamListFragment.StreamListHolder holder, Stream stream) {
        this.actionId = 23;
        this.target = holder;
        this.payload = stream;
    }

    /**
     * Selects case 3: a listing row opens the series, anime or movie details screen based on the
     * media's type string.
     */
    public DispatchClickListener(ListingAdapter.ItemViewHolder holder, Media media) {
        this.actionId = 3;
        this.target = holder;
        this.payload = media;
    }

    /**
     * Selects case 0: the row always opens the anime details screen, whatever the media's type.
     */
    public DispatchClickListener(MediaAdapter.MediaViewHolder holder, Media media) {
        this.actionId = 0;
        this.target = holder;
        this.payload = media;
    }

    /**
     * Selects case 1: opens settings, then dismisses the given dialog.
     */
    public DispatchClickListener(AdManager.AdManagerHolder holder, Dialog dialog) {
        this.actionId = 1;
        this.target = holder;
        this.payload = dialog;
    }

    /**
     * Selects case 15: loads an anime episode by id, and the result goes to
     * AnimeEpisodeLoadObserver.
     */
    public DispatchClickListener(SettingsFragment.SettingsDialogHolder holder, LatestEpisodes settings) {
        this.actionId = 15;
        this.target = holder;
        this.payload = settings;
    }

    /**
     * Selects case 10. This constructor and the next take the same holder type, so the payload's
     * type picks the case: a Dialog opens settings.
     */
    public DispatchClickListener(EpisodesFragment.EpisodeClickHolder holder, Dialog dialog) {
        this.actionId = 10;
        this.target = holder;
        this.payload = dialog;
    }

    /**
     * Selects case 9: a LatestEpisodes payload loads that episode instead of opening settings.
     */
    public DispatchClickListener(EpisodesFragment.EpisodeClickHolder holder, LatestEpisodes settings) {
        this.actionId = 9;
        this.target = holder;
        this.payload = settings;
    }

    /**
     * Selects case 11: the anime flag picks the screen first, then whether the media has a name.
     */
    public DispatchClickListener(MixedMediaAdapter.ViewHolder holder, Media media) {
        this.actionId = 11;
        this.target = holder;
        this.payload = media;
    }

    /**
     * Selects case 12: opens settings, then dismisses the dialog.
     */
    public DispatchClickListener(EpisodeSeriesFragment.EpisodeSeriesHolder holder, Dialog dialog) {
        this.actionId = 12;
        this.target = holder;
        this.payload = dialog;
    }

    /**
     * Selects case 13: always opens the series details screen.
     */
    public DispatchClickListener(SeriesAdapter.ViewHolder holder, Media media) {
        this.actionId = 13;
        this.target = holder;
        this.payload = media;
    }

    /**
     * Selects case 14: always opens the movie details screen.
     */
    public DispatchClickListener(MoviesAdapter.ViewHolder holder, Media media) {
        this.actionId = 14;
        this.target = holder;
        this.payload = media;
    }

    /**
     * Selects case 16: the target here is the adapter itself, not a view holder. Unknown type
     * strings do nothing.
     */
    public DispatchClickListener(BrowseAdapter mediaAdapter, Media media) {
        this.actionId = 16;
        this.target = mediaAdapter;
        this.payload = media;
    }

    /**
     * Selects case 17: the activity itself starts settings, then the dialog is dismissed.
     */
    public DispatchClickListener(MovieNotificationLaunchActivity launchActivity, Dialog dialog) {
        this.actionId = 17;
        this.target = launchActivity;
        this.payload = dialog;
    }

    /**
     * Selects case 2: opens the cast member's social profile, or shows a toast when no id is
     * stored.
     */
    public DispatchClickListener(CastDetailsActivity castDetailsActivity, CastProfile cast) {
        this.actionId = 2;
        this.target = castDetailsActivity;
        this.payload = cast;
    }

    /**
     * Selects case 5: the file-manager entry either moves up a directory, opens a directory, or
     * returns the chosen file.
     */
    public DispatchClickListener(FileManagerAdapter.ViewHolder.ClickListener clickListener, FileEntry entry) {
        this.actionId = 5;
        this.target = clickListener;
        this.payload = entry;
    }

    /**
     * Selects case 4: removes a download option and resets the dialog's selection if that option
     * was the chosen one.
     */
    public DispatchClickListener(OptionViewHolder optionHolder, DownloadOption entry) {
        this.actionId = 4;
        this.target = optionHolder;
        this.payload = entry;
    }

    /**
     * Selects case 6: shows the download item's popup menu, wired to this holder.
     */
    public DispatchClickListener(DownloadMenu.DownloadItemHolder downloadItemHolder, DownloadItem downloadItem) {
        this.actionId = 6;
        this.target = downloadItemHolder;
        this.payload = downloadItem;
    }

    /**
     * Selects case 7: the same popup menu, wired to the action listener instead of a holder.
     */
    public DispatchClickListener(DownloadMenu.DownloadActionListener downloadActionListener, DownloadItem downloadItem) {
        this.actionId = 7;
        this.target = downloadActionListener;
        this.payload = downloadItem;
    }

    /**
     * Selects case 8: passes the item to the delete holder's onItemClicked.
     */
    public DispatchClickListener(DownloadMenu.DownloadDeleteHolder downloadDeleteHolder, DownloadItem downloadItem) {
        this.actionId = 8;
        this.target = downloadDeleteHolder;
        this.payload = downloadItem;
    }

    /**
     * Selects case 27: a stream link is opened as an embed, resolved first, or loaded straight
     * into the running player.
     */
    public DispatchClickListener(StreamLinkAdapter.ViewHolder holder, EpisodeLink linkList) {
        this.actionId = 27;
        this.target = holder;
        this.payload = linkList;
    }

    /**
     * Selects case 26: refetches the media by id and API key, and the result goes to
     * ErrorDialogObserver.
     */
    public DispatchClickListener(ErrorDialogFragment.ErrorDialogHolder errorDialogHolder, Media media) {
        this.actionId = 26;
        this.target = errorDialogHolder;
        this.payload = media;
    }

    /**
     * Selects case 25: opens settings, then dismisses the dialog.
     */
    public DispatchClickListener(MediaRemoveFragment.MediaRemoveHolder holder, Dialog dialog) {
        this.actionId = 25;
        this.target = holder;
        this.payload = dialog;
    }

    /**
     * Selects case 28: opens settings, then dismisses the dialog.
     */
    public DispatchClickListener(SourceListAdapter.SourceViewHolder holder, Dialog settings) {
        this.actionId = 28;
        this.target = holder;
        this.payload = settings;
    }

    /**
     * Selects case 29: decides whether an episode plays, needs ads to unlock, or is premium-only.
     */
    public DispatchClickListener(EpisodePlayerAdapter.EpisodeViewHolder holder, Media mediaLinks) {
        this.actionId = 29;
        this.target = holder;
        this.payload = mediaLinks;
    }

    /**
     * Runs the branch for actionId. The view argument is used only by cases 6 and 7, as the
     * popup's anchor and context source; every other case ignores it.
     */
    @Override
    public void onClick(View view) {
        int id = this.actionId;
        switch (id) {
        case 0: {
            MediaAdapter.MediaViewHolder adapter = (MediaAdapter.MediaViewHolder) this.target;
            Media media = (Media) this.payload;
            // The media goes in the extra "movie". Each details-screen case in this switch uses
            // the same key.
            Intent intent = new Intent(adapter.outer.context, AnimeDetailsActivity.class);
            intent.putExtra("movie", media);
            adapter.outer.context.startActivity(intent);
            break;
        }
        case 1: {
            final AdManager.AdManagerHolder holder = (AdManager.AdManagerHolder) target;
            final Dialog dialog = (Dialog) payload;
            // Settings starts from the outer adapter's context before the dialog closes, so the
            // dialog given at construction is the one dismissed.
            holder.outer.context.startActivity(new Intent(holder.outer.context, SettingsActivity.class));
            dialog.dismiss();
            break;
        }
        case 2: {
            CastDetailsActivity activity = (CastDetailsActivity) target;
            CastProfile cast = (CastProfile) payload;
            // Fails fast with NullPointerException if no activity was stored, before the cast
            // profile is read.
            Objects.requireNonNull(activity);
            // A null id shows a short toast. Otherwise an ACTION_VIEW intent for the profile URL,
            // formed as the base address plus the id, lets the system pick the app that handles
            // it.
            if (cast.getFacebookId() != null) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/" + cast.getFacebookId())));
            } else {
                Toast.makeText(activity, "No Facebook Found", Toast.LENGTH_SHORT).show();
            }
            break;
        }
        case 3: {
            ListingAdapter.ItemViewHolder holder2 = (ListingAdapter.ItemViewHolder) target;
            Media media2 = (Media) payload;
            // Throws at once if the holder is null, since its outer context is needed to start any
            // screen.
            Objects.requireNonNull(holder2);
            // The check is exact and case-sensitive. "serie" and "anime" get their own screens,
            // and any other value, such as "movie" or "Serie", falls through to the movie screen.
            // A null type throws NullPointerException at equals.
            if (media2.getType().equals("serie")) {
                Intent intent2 = new Intent(holder2.outer.context, SerieDetailsActivity.class);
                intent2.putExtra("movie", media2);
                holder2.outer.context.startActivity(intent2);
            } else if (media2.getType().equals("anime")){
                Intent intent2 = new Intent(holder2.outer.context, AnimeDetailsActivity.class);
                intent2.putExtra("movie", media2);
                holder2.outer.context.startActivity(intent2);
            } else {
                Intent intent2 = new Intent(holder2.outer.context, MovieDetailsActivity.class);
                intent2.putExtra("movie", media2);
                holder2.outer.context.startActivity(intent2);
            }
            break;
        }
        case 4: {
            OptionViewHolder optionHolder = (OptionViewHolder) this.target;
            DownloadOption option = (DownloadOption) this.payload;
            // A null listener means no handler is attached; then the option is neither deselected
            // nor removed.
            OptionViewHolder.ClickListener target = optionHolder.listener;
            if (target != null) {
                // The cast requires the listener to be an OptionClickHandler. Through it the code
                // reaches the owning dialog's disposables and view model.
                AddDownloadDialog addDownloadDialog = ((OptionClickHandler) target).dialog;
                CompositeDisposable compositeDisposable = addDownloadDialog.disposables;
                AddDownloadViewModel viewModel = addDownloadDialog.viewModel;
                Objects.requireNonNull(viewModel);
                // The removed option was the selected one: fall back to the saved or default value
                if (option.value.equals(viewModel.params.optionValue)) {
                    String url = viewModel.preferences.getOptionValue();
                    // A saved preference wins. The facade default is used only when nothing is
                    // saved.
                    if (url == null) {
                        url = viewModel.facade.getDefaultOptionValue();
                    }
                    viewModel.params.optionValue = url;
                }
                // The selection is reset synchronously, before removal is scheduled.
                // RemoveOptionAction runs on the IO scheduler inside a Completable, and its
                // subscription is added to the dialog's CompositeDisposable, so disposing that
                // container cancels pending work.
                RemoveOptionAction callable = new RemoveOptionAction(viewModel, option);
                Completable single = Completable.fromAction(callable);
                compositeDisposable.add(single.subscribeOn(Schedulers.io()).subscribe());
            }
            break;
        }
        case 5: {
            FileManagerAdapter.ViewHolder.ClickListener clickListener = (FileManagerAdapter.ViewHolder.ClickListener) this.target;
            FileEntry entry = (FileEntry) this.payload;
            // With no listener the tap is ignored. Otherwise the cast requires the listener to be
            // the FileManagerDialog.
            if (clickListener != null) {
                FileManagerDialog activity2 = (FileManagerDialog) clickListener;
                // ".." navigates to the parent directory
                if (entry.name.equals("..")) {

                    // A null current directory ignores the tap. An unreadable parent raises
                    // SecurityException on purpose, so the same catch that guards jumpToDirectory
                    // shows the permission message. Example: "/a/b" jumps to "/a".
                    try {
                        FileManagerViewModel model = activity2.viewModel;
                        String path = model.currentDir.value;
                        if (path != null) {
                            File file = new File(path);
                            if (!file.getParentFile().canRead()) {
                                throw new SecurityException("Permission denied");
                            }
                            model.jumpToDirectory(file.getParent());
                        }
                    } catch (SecurityException e) {
                        activity2.showPermissionDenied();
                    }
                } else {
                    // Type 0 opens the named child directory and type 1 selects a file. Any other
                    // type does nothing.
                    switch (entry.type) {
                        case 0:
                            try {
                                // The name is passed relative to the current directory.
                                // SecurityException shows the permission message; IOException is
                                // logged with its stack trace and then shown as an error.
                                activity2.viewModel.openDirectory(entry.name);
                            } catch (SecurityException e2) {
                                activity2.showPermissionDenied();
                            } catch (IOException e3) {
                                Log.e("FileManagerDialog", Log.getStackTraceString(e3));
                                activity2.showError(e3);
                            }
                            break;
                        case 1:
                            // A file is returned only when showMode is 0. In any other mode a file
                            // tap does nothing.
                            if (activity2.viewModel.config.showMode == 0) {
                                // The directory is saved before the read check, so it is kept even
                                // if permission is then denied and no result is sent.
                                activity2.saveCurrentDir();
                                String fileName = entry.name;
                                Intent result = new Intent();
                                try {
                                    FileManagerViewModel model2 = activity2.viewModel;
                                    String path2 = model2.currentDir.value;
                                    Uri uri = null;
                                    if (path2 != null) {
                                        // The file resolves against the current directory, e.g.
                                        // "/a/b" with "c.mp4" gives /a/b/c.mp4. It must be
                                        // readable before its file URI is built.
                                        File file2 = new File(path2, fileName);
                                        if (!file2.canRead()) {
                                            throw new SecurityException("Permission denied");
                                        }
                                        uri = Uri.fromFile(file2);
                                    }
                                    // With no current directory, uri stays null and the result
                                    // still returns RESULT_OK, but with no data.
                                    result.setData(uri);
                                    // The dialog finishes right after so the
                                    // caller receives the file URI.
                                    activity2.setResult(Activity.RESULT_OK, result);
                                    activity2.finish();
                                } catch (SecurityException e4) {
                                    activity2.showPermissionDenied();
                                }
                            }
                            break;
                    }
                }
            }
            break;
        }
        case 6: {
            DownloadMenu.DownloadItemHolder holder3 = (DownloadMenu.DownloadItemHolder) this.target;
            final DownloadItem item = (DownloadItem) this.payload;
            // The popup is anchored on the tapped view and uses its context. The menu listener
            // gets the holder and this item, so each menu choice acts on this item only.
            PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
            popupMenu.inflate(R.menu.download_item_popup);
            popupMenu.setOnMenuItemClickListener(new DownloadMenuClickListener(holder3, item));
            popupMenu.show();
            break;
        }
        case 7: {
            DownloadMenu.DownloadActionListener actionListener = (DownloadMenu.DownloadActionListener) this.target;
            DownloadItem item = (DownloadItem) this.payload;
            // Same menu as case 6. Only the object given to DownloadMenuClickListener differs.
            PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
            popupMenu.inflate(R.menu.download_item_popup);
            popupMenu.setOnMenuItemClickListener(new DownloadMenuClickListener(actionListener, item));
            popupMenu.show();
            break;
        }
        case 8: {
            DownloadMenu.DownloadDeleteHolder deleteHolder = (DownloadMenu.DownloadDeleteHolder) this.target;
            DownloadItem downloadItem = (DownloadItem) this.payload;
            // A null delete holder means the tap does nothing.
            if (deleteHolder != null) {
                deleteHolder.onItemClicked(downloadItem);
            }
            break;
        }
        case 9: {
            EpisodesFragment.EpisodeClickHolder episode = (EpisodesFragment.EpisodeClickHolder) this.target;
            LatestEpisodes latestEpisode = (LatestEpisodes) this.payload;
            // The numeric episode id is passed to the repository as a string. The load runs on IO,
            // and EpisodeLoadObserver gets the result on the main thread; nothing opens from here
            // directly.
            episode.outer.repository.loadEpisode(String.valueOf(latestEpisode.getEpisodeId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EpisodeLoadObserver(episode));
            break;
        }
        case 10: {
            final EpisodesFragment.EpisodeClickHolder episode = (EpisodesFragment.EpisodeClickHolder) this.target;
            final Dialog dialog = (Dialog) this.payload;
            // Same pattern as case 1: start settings from the outer context, then dismiss the
            // given dialog.
            episode.outer.context.startActivity(new Intent(episode.outer.context, SettingsActivity.class));
            dialog.dismiss();
            break;
        }
        case 11: {
            MixedMediaAdapter.ViewHolder holder4 = (MixedMediaAdapter.ViewHolder) target;
            Media media3 = (Media) payload;
            Objects.requireNonNull(holder4);
            // An anime flag of 1 wins. Otherwise a non-null name means a series and a null name
            // means a movie, which shows its title. Example: flag 0 with name "X" opens series
            // details. The row title is set before the screen starts.
            if (media3.getIsAnime() == 1) {
                holder4.binding.title.setText(media3.getName());
                Intent intent3 = new Intent(holder4.outer.context, AnimeDetailsActivity.class);
                intent3.putExtra("movie", media3);
                holder4.outer.context.startActivity(intent3);
            } else {
                if (media3.getName() != null) {
                    holder4.binding.title.setText(media3.getName());
                    Intent intent3 = new Intent(holder4.outer.context, SerieDetailsActivity.class);
                    intent3.putExtra("movie", media3);
                    holder4.outer.context.startActivity(intent3);
                } else {
                    holder4.binding.title.setText(media3.getTitle());
                    Intent intent3 = new Intent(holder4.outer.context, MovieDetailsActivity.class);
                    intent3.putExtra("movie", media3);
                    holder4.outer.context.startActivity(intent3);
                }
            }
            break;
        }
        case 12: {
            final EpisodeSeriesFragment.EpisodeSeriesHolder seriesHolder = (EpisodeSeriesFragment.EpisodeSeriesHolder) this.target;
            final Dialog dialog2 = (Dialog) this.payload;
            // Settings starts first, then the dialog passed at construction is dismissed.
            seriesHolder.outer.context.startActivity(new Intent(seriesHolder.outer.context, SettingsActivity.class));
            dialog2.dismiss();
            break;
        }
        case 13: {
            SeriesAdapter.ViewHolder holder5 = (SeriesAdapter.ViewHolder) target;
            Media media4 = (Media) payload;
            Objects.requireNonNull(holder5);
            // No type check: this adapter's rows always go to series details.
            Intent intent4 = new Intent(holder5.outer.context, SerieDetailsActivity.class);
            intent4.putExtra("movie", media4);
            holder5.outer.context.startActivity(intent4);
            break;
        }
        case 14: {
            MoviesAdapter.ViewHolder holder6 = (MoviesAdapter.ViewHolder) target;
            Media media5 = (Media) payload;
            Objects.requireNonNull(holder6);
            // No type check: this adapter's rows always go to movie details.
            Intent intent5 = new Intent(holder6.outer.context, MovieDetailsActivity.class);
            intent5.putExtra("movie", media5);
            holder6.outer.context.startActivity(intent5);
            break;
        }
        case 15: {
            final SettingsFragment.SettingsDialogHolder settingsHolder = (SettingsFragment.SettingsDialogHolder) this.target;
            final LatestEpisodes holder7 = (LatestEpisodes) this.payload;
            // Like case 9, but uses the anime episode loader and AnimeEpisodeLoadObserver.
            settingsHolder.outer.repository.loadAnimeEpisode(String.valueOf(holder7.getEpisodeId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeEpisodeLoadObserver(settingsHolder));
            break;
        }
        case 16: {
            BrowseAdapter browseAdapter = (BrowseAdapter) target;
            Media media6 = (Media) payload;
            Objects.requireNonNull(browseAdapter);
            // A switch on a String throws NullPointerException for a null type. Unlike case 3,
            // unknown values open nothing instead of falling back to movie details.
            switch (media6.getType()) {
                case "serie": {
                    Intent intent6 = new Intent(browseAdapter.context, SerieDetailsActivity.class);
                    intent6.putExtra("movie", media6);
                    browseAdapter.context.startActivity(intent6);
                    break;
                }
                case "anime": {
                    Intent intent6 = new Intent(browseAdapter.context, AnimeDetailsActivity.class);
                    intent6.putExtra("movie", media6);
                    browseAdapter.context.startActivity(intent6);
                    break;
                }
                case "movie": {
                    Intent intent6 = new Intent(browseAdapter.context, MovieDetailsActivity.class);
                    intent6.putExtra("movie", media6);
                    browseAdapter.context.startActivity(intent6);
                    break;
                }
                default:
                    break;
            }
            break;
        }
        case 17: {
            MovieNotificationLaunchActivity launchActivity = (MovieNotificationLaunchActivity) this.target;
            Dialog dialog3 = (Dialog) this.payload;
            Objects.requireNonNull(launchActivity);
            // The activity is both the context and the launcher, so no holder is involved.
            launchActivity.startActivity(new Intent(launchActivity, SettingsActivity.class));
            dialog3.dismiss();
            break;
        }
        case 18: {
            AnimeHistoryFragment.AnimeHistoryHolder animeHolder = (AnimeHistoryFragment.AnimeHistoryHolder) this.target;
            Animes animes = (Animes) this.payload;
            // Details load by id on IO, and AnimeDetailsObserver gets the result on the main
            // thread.
            animeHolder.outer.repository.getAnimeDetails(animes.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeDetailsObserver(animeHolder));
            break;
        }
        // The confirm dialog cannot be dismissed by back or an outside touch; only its delete,
        // cancel and close buttons act.
        case 19: {
            MediaWatchlistFragment.MediaWatchlistHolder holder8 = (MediaWatchlistFragment.MediaWatchlistHolder) this.target;
            Media movies = (Media) this.payload;
            Objects.requireNonNull(holder8);
            // Each tap builds a new dialog on the outer context; nothing is reused between taps.
            Dialog dialog4 = new Dialog(holder8.outer.context);
            dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog4.setContentView(R.layout.dialog_remove_movie_from_history);
            dialog4.setCancelable(false);
            dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Starting from a copy of the window's attributes keeps everything except gravity and
            // size as it was.
            WindowManager.LayoutParams wmlp2 = new WindowManager.LayoutParams();
            wmlp2.copyFrom(dialog4.getWindow().getAttributes());
            // Bottom gravity with MATCH_PARENT width and height makes the window fill the screen.
            // The transparent background lets the layout draw its own panel.
            wmlp2.gravity = Gravity.BOTTOM;
            wmlp2.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp2.height = WindowManager.LayoutParams.MATCH_PARENT;
            TextView txt_delete = (TextView) dialog4.findViewById(R.id.movietitle);
            TextView txt_content = (TextView) dialog4.findViewById(R.id.text_overview_label);
            txt_delete.setText(movies.getTitle());
            // Message order is the prompt string, one space, the title, then the suffix string
            // with no space added before it.
            txt_content.setText(holder8.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " +movies.getTitle() +  holder8.outer.context.getString(R.string.from_history));
            // The delete view gets ConfirmDialogAction, built from the holder, the media and this
            // dialog. Cancel and close get DialogClickListener with codes 9 and 10.
            dialog4.findViewById(R.id.view_delete_from_history).setOnClickListener(new ConfirmDialogAction(holder8, movies, dialog4));
            dialog4.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogClickListener(dialog4, 9));
            dialog4.show();
            // The copied layout is applied to the window after show().
            dialog4.getWindow().setAttributes(wmlp2);
            dialog4.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog4, 10));
            dialog4.show();
            dialog4.getWindow().setAttributes(wmlp2);
            break;
        }
        case 20: {
            MediaFavoritesFragment.MediaFavoritesHolder holder9 = (MediaFavoritesFragment.MediaFavoritesHolder) this.target;
            Media movies2 = (Media) this.payload;
            // Both conditions must hold: online lists set to 1 and a non-null access token. The &&
            // stops before reading auth when lists are not online. The two branches differ only in
            // RemoveFromListAction's mode (0 online, 1 local) and the dialog codes (11/12 or
            // 13/14).
            if (holder9.outer.settingsManager.getSettings().getListsOnline() == 1 && holder9.outer.authManager.getUserAuth().getAccessToken() != null) {
                Dialog dialog5 = new Dialog(holder9.outer.context);
                dialog5.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog5.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog5.setCancelable(false);
                dialog5.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams wmlp3 = new WindowManager.LayoutParams();
                wmlp3.copyFrom(dialog5.getWindow().getAttributes());
                wmlp3.gravity = Gravity.BOTTOM;
                wmlp3.width = WindowManager.LayoutParams.MATCH_PARENT;
                wmlp3.height = WindowManager.LayoutParams.MATCH_PARENT;
                TextView txt_content2 = (TextView) dialog5.findViewById(R.id.text_overview_label);
                TextView txt_delete2 = (TextView) dialog5.findViewById(R.id.movietitle);
                txt_delete2.setText(movies2.getTitle());
                // The suffix here is the lists string, not the history one.
                txt_content2.setText(holder9.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + movies2.getTitle() + holder9.outer.context.getString(R.string.from_your_lists));
                dialog5.findViewById(R.id.view_delete_from_history).setOnClickListener(new RemoveFromListAction(holder9, movies2, dialog5, 0));
                dialog5.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogClickListener(dialog5, 11));
                dialog5.show();
                dialog5.getWindow().setAttributes(wmlp3);
                dialog5.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog5, 12));
                dialog5.show();
                dialog5.getWindow().setAttributes(wmlp3);
            } else {
                Dialog dialog6 = new Dialog(holder9.outer.context);
                dialog6.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog6.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog6.setCancelable(false);
                dialog6.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams wmlp4 = new WindowManager.LayoutParams();
                wmlp4.copyFrom(dialog6.getWindow().getAttributes());
                wmlp4.gravity = Gravity.BOTTOM;
                wmlp4.width = WindowManager.LayoutParams.MATCH_PARENT;
                wmlp4.height = WindowManager.LayoutParams.MATCH_PARENT;
                TextView txt_content3 = (TextView) dialog6.findViewById(R.id.text_overview_label);
                TextView txt_delete3 = (TextView) dialog6.findViewById(R.id.movietitle);
                txt_delete3.setText(movies2.getTitle());
                txt_content3.setText(holder9.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + movies2.getTitle() + holder9.outer.context.getString(R.string.from_your_lists));
                // Mode 1 is used whenever online lists are off or no access token exists.
                dialog6.findViewById(R.id.view_delete_from_history).setOnClickListener(new RemoveFromListAction(holder9, movies2, dialog6, 1));
                dialog6.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogClickListener(dialog6, 13));
                dialog6.show();
                dialog6.getWindow().setAttributes(wmlp4);
                dialog6.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog6, 14));
                dialog6.show();
                dialog6.getWindow().setAttributes(wmlp4);
            }
            break;
        }
        case 21: {
            SeriesHistoryFragment.SeriesHistoryHolder holder10 = (SeriesHistoryFragment.SeriesHistoryHolder) this.target;
            Series series = (Series) this.payload;
            // Series details load by id on IO, and SerieDetailsObserver gets the result on the
            // main thread.
            holder10.outer.repository.getSerieDetails(series.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SerieDetailsObserver(holder10));
            break;
        }
        case 22: {
            MediaListFragment.MediaListHolder holder11 = (MediaListFragment.MediaListHolder) this.target;
            Media movies3 = (Media) this.payload;
            Objects.requireNonNull(holder11);
            Dialog dialog7 = new Dialog(holder11.outer.context);
            dialog7.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog7.setContentView(R.layout.dialog_remove_movie_from_history);
            dialog7.setCancelable(false);
            dialog7.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wmlp5 = new WindowManager.LayoutParams();
            wmlp5.copyFrom(dialog7.getWindow().getAttributes());
            wmlp5.gravity = Gravity.BOTTOM;
            wmlp5.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp5.height = WindowManager.LayoutParams.MATCH_PARENT;
            TextView txt_delete4 = (TextView) dialog7.findViewById(R.id.movietitle);
            TextView txt_content4 = (TextView) dialog7.findViewById(R.id.text_overview_label);
            // This list uses the media's name, not its title, in both the heading and the message.
            txt_delete4.setText(movies3.getName());
            txt_content4.setText(holder11.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " +movies3.getName() +  holder11.outer.context.getString(R.string.from_your_lists));
            dialog7.findViewById(R.id.view_delete_from_history).setOnClickListener(new ConfirmDialogAction(holder11, movies3, dialog7));
            // Cancel and close use codes 17 and 18. The delete view again uses
            // ConfirmDialogAction.
            dialog7.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogClickListener(dialog7, 17));
            dialog7.show();
            dialog7.getWindow().setAttributes(wmlp5);
            dialog7.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog7, 18));
            dialog7.show();
            dialog7.getWindow().setAttributes(wmlp5);
            break;
        }
        case 23: {
            StreamListFragment.StreamListHolder holder12 = (StreamListFragment.StreamListHolder) this.target;
            Stream stream = (Stream) this.payload;
            Objects.requireNonNull(holder12);
            Dialog dialog8 = new Dialog(holder12.outer.context);
            dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog8.setContentView(R.layout.dialog_remove_movie_from_history);
            dialog8.setCancelable(false);
            dialog8.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wmlp6 = new WindowManager.LayoutParams();
            wmlp6.copyFrom(dialog8.getWindow().getAttributes());
            wmlp6.gravity = Gravity.BOTTOM;
            wmlp6.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp6.height = WindowManager.LayoutParams.MATCH_PARENT;
            TextView txt_delete5 = (TextView) dialog8.findViewById(R.id.movietitle);
            TextView txt_content5 = (TextView) dialog8.findViewById(R.id.text_overview_label);
            // A Stream supplies the title, and the suffix is the history string. Cancel and close
            // use codes 19 and 20.
            txt_delete5.setText(stream.getTitle());
            txt_content5.setText(holder12.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " +stream.getTitle() +  holder12.outer.context.getString(R.string.from_your_history));
            dialog8.findViewById(R.id.view_delete_from_history).setOnClickListener(new ConfirmDialogAction(holder12, stream, dialog8));
            dialog8.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogClickListener(dialog8, 19));
            dialog8.show();
            dialog8.getWindow().setAttributes(wmlp6);
            dialog8.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog8, 20));
            dialog8.show();
            dialog8.getWindow().setAttributes(wmlp6);
            break;
        }
        case 24: {
            MediaHistoryFragment.MediaHistoryHolder holder13 = (MediaHistoryFragment.MediaHistoryHolder) this.target;
            Media movies4 = (Media) this.payload;
            // Both the id and the API key from settings are required. MovieDetailsObserver gets
            // the movie on the main thread.
            holder13.outer.repository.getMovieDetails(movies4.getId(), holder13.outer.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieDetailsObserver(holder13));
            break;
        }
        case 25: {
            MediaRemoveFragment.MediaRemoveHolder holder14 = (MediaRemoveFragment.MediaRemoveHolder) this.target;
            Dialog dialog9 = (Dialog) this.payload;
            // Settings starts from the outer context, then the dialog is dismissed.
            holder14.outer.context.startActivity(new Intent(holder14.outer.context, SettingsActivity.class));
            dialog9.dismiss();
            break;
        }
        case 26: {
            ErrorDialogFragment.ErrorDialogHolder holder15 = (ErrorDialogFragment.ErrorDialogHolder) this.target;
            Media movies5 = (Media) this.payload;
            MainViewModel mainViewModel = holder15.outer.viewModel;
            // The id is sent as a string with the API key. hide() hides the source stream's
            // identity from the observer, and ErrorDialogObserver gets the result on the main
            // thread.
            mainViewModel.repository.fetchMedia(String.valueOf(movies5.getId()), holder15.outer.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).hide().subscribe(new ErrorDialogObserver(holder15));
            break;
        }
        case 27: {
            StreamLinkAdapter.ViewHolder holder16 = (StreamLinkAdapter.ViewHolder) target;
            EpisodeLink players = (EpisodeLink) this.payload;
            Objects.requireNonNull(holder16);

            // The checks run in order: embed flag 1 wins, then needsResolving 1, then direct play.
            // A link that has both flags opens in EmbedActivity with its raw link.
            if (players.getEmbed() == 1) {
                Intent intent7 = new Intent(holder16.outer.context, EmbedActivity.class);
                intent7.putExtra("link", players.getLink());
                holder16.outer.context.startActivity(intent7);
            } else if (players.getNeedsResolving() == 1) {
                // A new adapter resolves the link. Its static quality_list is overwritten only for
                // a non-null, non-empty resolver key, so a blank key keeps whatever value was set
                // before, for every instance.
                GenreListAdapter mGenreListAdapter = new GenreListAdapter(holder16.outer.context);
                if (holder16.outer.settingsManager.getSettings().getResolverKey() != null && !holder16.outer.settingsManager.getSettings().getResolverKey().isEmpty()) {
                    GenreListAdapter.quality_list = holder16.outer.settingsManager.getSettings().getResolverKey();
                }
                // playerHolder is also static. It is set to the resolver agent constant before
                // every resolve.
                GenreListAdapter.playerHolder = PlaybackConfig.RESOLVER_AGENT;

                // The listener is set before find() is called and gets this holder and the
                // original link data.
                mGenreListAdapter.onDoneListener = new ResolvedLinkListener(holder16, players);
                mGenreListAdapter.find(players.getLink());
            } else {
                // This path requires the row's context to be an EasyPlexMainPlayer. Any other
                // host throws ClassCastException. The
                // new model takes all metadata from the media now playing; only the link and
                // server come from the tapped row.
                String mediaId = ((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().getMediaId();
                String mediaType = ((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().getMediaType();
                String mediaName = ((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().getMediaName();
                String quality = ((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().getMediaQuality();
                // String.valueOf turns the season number into text, e.g. 2 becomes "2".
                String seasonNumber = String.valueOf(((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().getSeasonNumber());
                String poster = ((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().getMediaPoster();
                // Arguments are positional: id, type, quality, name, poster, link, season number,
                // then fixed nulls and episode fields. The episode name is passed twice. Many are
                // Strings, so swapping two positions compiles but mixes up fields.
                holder16.outer.mediaModel = MediaFactory.create(mediaId, mediaType, quality, mediaName, poster, players.getLink(), seasonNumber, null, null, null,
                        ((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().getEpisodeName(),
                        ((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().getSeasonId(),
                        ((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().getEpisodeId(), null,
                        ((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().currentSeason.value,
                        ((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().getEpisodeName(),
                        ((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().getEpisodeNumber(), players.getServer(), null,
                        ((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().getMediaBackdrop(),
                        ((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().getMediaGenre(),
                        ((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().currentExternalId.value,
                        ((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().currentDownloadState.value,
                        ((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().getMediaSubtype(),
                        ((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().getMediaPremium(),
                        ((EasyPlexMainPlayer) holder16.outer.context).getPlayerController().currentHeader.value);
                // The model is loaded before the link-changed flag is set.
                StreamLinkAdapter linkAdapter = holder16.outer;
                ((EasyPlexMainPlayer) linkAdapter.context).loadMediaModel(linkAdapter.mediaModel);
                // Marks the adapter's player as having a changed link, after the new model is
                // already loaded.
                holder16.outer.player.setLinkChanged(true);
            }
            break;
        }
        case 28: {
            SourceListAdapter.SourceViewHolder holder17 = (SourceListAdapter.SourceViewHolder) target;
            Dialog dialog10 = (Dialog) this.payload;
            holder17.outer.context.startActivity(new Intent(holder17.outer.context, SettingsActivity.class));
            dialog10.dismiss();
            break;
        }
        case 29: {
            EpisodePlayerAdapter.EpisodeViewHolder holder18 = (EpisodePlayerAdapter.EpisodeViewHolder) target;
            Media movies6 = (Media) this.payload;
            Objects.requireNonNull(holder18);
            // Checks run in order and the first match wins. Example: premium media with a free
            // user fails the second, third, fourth and fifth checks and reaches the premium-only
            // toast.
            if (movies6.getVideos().isEmpty()) {
                ToastHelper.showNoStream(holder18.outer.context);
            } else if (movies6.getPremium() == 1 && holder18.outer.authManager.getUserAuth().getPremium() == 1) {
                holder18.outer.adsLoader.cancel();
                EpisodePlayerAdapter.playEpisode(holder18.outer, movies6);
            } else if (holder18.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && movies6.getPremium() != 1 && holder18.outer.authManager.getUserAuth().getPremium() == 0) {
                Dialog dialog11 = new Dialog(holder18.outer.context);
                dialog11.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog11.setContentView(R.layout.watch_to_unlock);
                dialog11.setCancelable(false);
                dialog11.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                wmlp.copyFrom(dialog11.getWindow().getAttributes());
                // WRAP_CONTENT sizes the dialog to its layout, and gravity keeps its copied value,
                // unlike the full-screen remove dialogs.
                wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Watch-ads goes to ConfirmDialogAction with this media, go-pro goes to
                // ClickActionListener, and close dismisses through DialogClickListener with code
                // 1.
                dialog11.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new ConfirmDialogAction(holder18, movies6, dialog11));
                dialog11.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickActionListener(holder18, dialog11));
                dialog11.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog11, 1));
                dialog11.show();
                dialog11.getWindow().setAttributes(wmlp);
            } else if (holder18.outer.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && movies6.getPremium() == 0) {
                EpisodePlayerAdapter.playEpisode(holder18.outer, movies6);
            } else if (holder18.outer.authManager.getUserAuth().getPremium() == 1 && movies6.getPremium() == 0) {
                EpisodePlayerAdapter.playEpisode(holder18.outer, movies6);
            } else {
                // Anything left, such as premium media for a non-premium user, shows the
                // premium-only toast.
                ToastHelper.showPremiumOnly(holder18.outer.context);
            }
            break;
        }
        }
    }
}
