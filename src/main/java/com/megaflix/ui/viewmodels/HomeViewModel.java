/*
 * Starts five independent requests for the home screen: the first page of four catalogue lists,
 * chosen by name, and the latest episodes. Each runs on the io scheduler and is posted into its
 * own LiveData on the main thread. They finish in any order, and one failure does not stop the
 * others; every error reaches handleError and the error field. All subscriptions sit in
 * compositeDisposable, so they can be cancelled together.
 */
package com.megaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.megaflix.data.model.genres.GenresByID;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import app.viewmodel.bindings.HomeErrorConsumer;
import app.viewmodel.bindings.LiveDataPosterConsumer;
import content.ContentItem;
import functions.ValueConsumer;
import logging.AppLogger;
import repository.MediaRepository;

/** The home lists: the first page of movies, series, animes and streams, and the latest episodes. */
public class HomeViewModel {
    public final MediaRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<GenresByID> movies = new MutableLiveData<>();
    public final MutableLiveData<GenresByID> series = new MutableLiveData<>();
    public final MutableLiveData<GenresByID> animes = new MutableLiveData<>();
    public final MutableLiveData<GenresByID> streams = new MutableLiveData<>();
    public final MutableLiveData<ContentItem> latestEpisodes = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public HomeViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    public void loadHome() {
        // These names match the ones GenresViewModel lists for listName: media, series, animes and
        // streaming.
        subscribe(repository.getMediaPage("media"), new LiveDataPosterConsumer(movies, 5));
        subscribe(repository.getMediaPage("series"), new LiveDataPosterConsumer(series, 5));
        subscribe(repository.getMediaPage("animes"), new LiveDataPosterConsumer(animes, 5));
        subscribe(repository.getMediaPage("streaming"), new LiveDataPosterConsumer(streams, 7));
        subscribe(repository.getLatestEpisodes(), new LiveDataPosterConsumer(latestEpisodes, 25));
    }

    private void subscribe(Observable<?> source, ValueConsumer onNext) {
        // Each request gets its own observer, so an error ends only that request.
        LambdaObserver<Object> observer = new LambdaObserver<>(onNext, new HomeErrorConsumer(this, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        compositeDisposable.add(observer);
    }

    public static void handleError(HomeViewModel viewModel, Throwable throwable) {
        AppLogger.error("HomeViewModel: %s", throwable.getMessage());
        // postValue works from any thread; a null message is posted as it is.
        viewModel.error.postValue(throwable.getMessage());
    }
}
