/*
 * Handles two menu actions on the anime details screen, chosen by kind. Kind 0 builds a
 * bottom-anchored, full-screen, non-cancelable report dialog that shows the media title and
 * poster, closes through its close button and sends the report through ReportClickListener. Any
 * other kind toggles the favorite, either on the server through the media repository or in the
 * local watchlist through the view model, and updates the favorite icon to match.
 */
package app.details;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.megaflix.R;
import com.megaflix.data.local.entity.Animes;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.viewmodels.AnimeViewModel;

import java.util.Objects;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import jobs.AddAnimeTask;
import repository.MediaRepository;
import tasks.RemoveAnimeTask;
import utils.ColorConstants;

public final class AnimeMenuClickListener implements View.OnClickListener {

	public final AnimeDetailsActivity activity;
	public final Media media;
	public final int kind;

	public AnimeMenuClickListener(AnimeDetailsActivity activity, Media media, int kind) {
		this.kind = kind;
		this.activity = activity;
		this.media = media;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				AnimeDetailsActivity detailsActivity = activity;
				Media m = media;
				Objects.requireNonNull(detailsActivity);

				String mTitle = m.getTitle();
				String mPhoto = m.getPhoto();

				final Dialog dialog = new Dialog(detailsActivity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_report);
				// Back presses and outside taps are ignored, so the dialog closes only through a
				// view's click handler.
				dialog.setCancelable(false);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
				// Copies the window's current attributes so that only gravity, width and height
				// differ; they take effect only when applied after show() below.
				layoutParams.copyFrom(dialog.getWindow().getAttributes());
				layoutParams.gravity = Gravity.BOTTOM;
				layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
				layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

				final EditText post = dialog.findViewById(R.id.et_post);
				final TextView movietitle = dialog.findViewById(R.id.movietitle);
				final ImageView image_movie_poster = dialog.findViewById(R.id.image_movie_poster);

				movietitle.setText(mTitle);

				ColorConstants.loadImage(detailsActivity, image_movie_poster, mPhoto);

				dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
				dialog.findViewById(R.id.view_report).setOnClickListener(new ReportClickListener(detailsActivity, post, mTitle, dialog));

				dialog.show();
				dialog.getWindow().setAttributes(layoutParams);

				dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 1));
				dialog.show();
				dialog.getWindow().setAttributes(layoutParams);
				break;
			default:
				detailsActivity = activity;
				m = media;
				// Favorites are kept on the server when enabled in the settings, otherwise in the local watchlist.
				if (detailsActivity.settingsManager.getSettings().getFavoriteOnline() == 1) {
					// The flag and icon change right after subscribing, without waiting for the
					// server reply, which the observer receives on the main thread.
					if (detailsActivity.isFavorite) {

						// The delete request runs on the IO scheduler, and FavoriteRemovedObserver
						// receives its result on the main thread.
						detailsActivity.mediaRepository.deleteFavoriteOnline(m.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).hide()
								.subscribe(new FavoriteRemovedObserver(detailsActivity));
						detailsActivity.isFavorite = false;
						detailsActivity.binding.favoriteImage.setImageResource(R.drawable.add_from_queue);
					} else {

						MediaRepository repository = detailsActivity.mediaRepository;
						String id = m.getId();
						// Adding goes straight to the repository's requestApi, while removal above
						// goes through a repository method; both run on IO and report on the main
						// thread.
						repository.requestApi.addFavoriteOnline(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).hide()
								.subscribe(new FavoriteAddedObserver(detailsActivity));
						detailsActivity.isFavorite = true;
						detailsActivity.binding.favoriteImage.setImageResource(R.drawable.ic_in_favorite);
					}

				} else {
					Animes mAnimes = detailsActivity.anime;
					// The local check parses the anime id as an integer, so a non-numeric id
					// throws NumberFormatException before anything is changed.
					if (detailsActivity.favoriteRepository.isAnimeFavorite(Integer.parseInt(mAnimes.getId()))) {

						Timber.i("Removed From Watchlist");

						AnimeViewModel vModel = detailsActivity.animeViewModel;
						Objects.requireNonNull(vModel);

						Timber.i("Anime Removed From Watchlist");

						CompositeDisposable clients = vModel.compositeDisposable;

						RemoveAnimeTask removeTask = new RemoveAnimeTask(vModel, mAnimes);

						Completable client = Completable.fromAction(removeTask);

						// The removal runs on IO with no callbacks; adding its disposable to the
						// view model's composite means disposing that composite cancels it.
						clients.add(client.subscribeOn(Schedulers.io()).subscribe());

						detailsActivity.binding.favoriteImage.setImageResource(R.drawable.add_from_queue);

						Toast.makeText(detailsActivity, "Removed: " + mAnimes.getTitle(), Toast.LENGTH_SHORT).show();

						detailsActivity.watchlistNotifier.onAnimeRemoved(mAnimes);

					} else {

						Timber.i("Added To Watchlist");

						AnimeViewModel vModel = detailsActivity.animeViewModel;
						Objects.requireNonNull(vModel);

						Timber.i("Anime Added To Watchlist");

						// Same pattern as removal: AddAnimeTask runs on IO and its disposable
						// joins the view model's composite.
						vModel.compositeDisposable.add(Completable.fromAction(new AddAnimeTask(vModel, mAnimes)).subscribeOn(Schedulers.io()).subscribe());

						detailsActivity.binding.favoriteImage.setImageResource(R.drawable.ic_in_favorite);

						Toast.makeText(detailsActivity, "Added: " + mAnimes.getTitle(), Toast.LENGTH_SHORT).show();

					}

				}
				break;
		}
	}
}
