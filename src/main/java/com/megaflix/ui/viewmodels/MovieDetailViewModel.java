/*
 * Loads a movie or a cast member by id. Both methods build an Observable that runs on io and
 * delivers on the main thread, then pass it to MovieDetailLauncher.launch. The launch call also
 * gets the parsed id, a consumer that posts into the matching LiveData, and the shared
 * compositeDisposable. Errors reported through handleError land in error.
 */
package com.megaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.megaflix.data.local.entity.Media;
import com.megaflix.data.model.credits.Cast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.details.MovieDetailLauncher;
import app.viewmodel.bindings.ResultPosterConsumer;
import logging.AppLogger;
import repository.MediaRepository;

/** The movie details screen: the movie and a cast member's profile. Ids are numeric. */
public class MovieDetailViewModel {
    public final MediaRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<Media> movieDetail = new MutableLiveData<>();
    public final MutableLiveData<Cast> castDetail = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public MovieDetailViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    public void loadMovie(String id) {
        // Integer.parseInt runs before any request starts, so a non-numeric id such as "tt01"
        // throws NumberFormatException on the caller's thread and never reaches error.
        MovieDetailLauncher.launch(this, Integer.parseInt(id), repository.getMovieDetails(id, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                new ResultPosterConsumer(movieDetail, 1), compositeDisposable);
    }

    public void loadCast(String id) {
        // Same path as loadMovie; a null or non-numeric id throws NumberFormatException here as
        // well.
        MovieDetailLauncher.launch(this, Integer.parseInt(id), repository.getCast(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                new ResultPosterConsumer(castDetail, 0), compositeDisposable);
    }

    public static void handleError(MovieDetailViewModel viewModel, Throwable throwable) {
        AppLogger.error("MovieDetailViewModel: %s", throwable.getMessage());
        viewModel.error.postValue(throwable.getMessage());
    }
}
