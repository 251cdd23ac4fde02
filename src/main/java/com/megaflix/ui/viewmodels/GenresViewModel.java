/*
 * Turns four query LiveData fields into paged lists. Each MutableLiveData feeds a
 * Transformations.switchMap through a GenresPagedListFunction with its own index, so setting a new
 * value drops the previous list and builds a new PageList. Separately, loadGenres fetches the
 * genre list on the io scheduler, posts it to genres on the main thread and sends failures to
 * error. The Rx subscription is held in compositeDisposable.
 */
package com.megaflix.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import app.viewmodel.bindings.GenresPagedListFunction;
import app.viewmodel.bindings.MultiTypePosterConsumer;
import logging.AppLogger;
import paging.PageList;
import repository.MediaRepository;
import resources.PagedResource;

/**
 * The browse screens: set a query, observe its paged list (a paging.PageList; call loadNext() on it
 * for more). genreId: a genre's titles; searchQuery: titles by name; listName: media, series,
 * animes or streaming; topName: the same names ("" for all) by rating.
 */
public class GenresViewModel {
    public final MediaRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public PageList.Config genresListConfig = new PageList.Config(12);
    public PageList.Config listConfig = new PageList.Config(12);
    public final MutableLiveData<String> genreId = new MutableLiveData<>();
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public final MutableLiveData<String> listName = new MutableLiveData<>();
    public final MutableLiveData<String> topName = new MutableLiveData<>();
    /**
     * These field initializers run before the constructor sets repository. switchMap calls each
     * function only after its source gets a value while the result is observed, and by then
     * repository is set.
     */
    public final LiveData<PageList> genresList = Transformations.switchMap(genreId, new GenresPagedListFunction(this, 0));
    public final LiveData<PageList> searchList = Transformations.switchMap(searchQuery, new GenresPagedListFunction(this, 1));
    public final LiveData<PageList> mediaList = Transformations.switchMap(listName, new GenresPagedListFunction(this, 2));
    public final LiveData<PageList> topList = Transformations.switchMap(topName, new GenresPagedListFunction(this, 3));
    public final MutableLiveData<PagedResource> genres = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public GenresViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    /** The genres to choose from. */
    public void loadGenres() {
        // Failures go through the lambda to handleError; completion does nothing.
        LambdaObserver<Object> observer = new LambdaObserver<>(new MultiTypePosterConsumer(genres, 3), e -> handleError(this, e), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        repository.getGenres().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // Clearing compositeDisposable cancels a genre load that is still running.
        compositeDisposable.add(observer);
    }

    public static void handleError(GenresViewModel viewModel, Throwable throwable) {
        AppLogger.error("GenresViewModel: %s", throwable.getMessage());
        // postValue works from any thread; a null message from the Throwable is posted as it is.
        viewModel.error.postValue(throwable.getMessage());
    }
}
