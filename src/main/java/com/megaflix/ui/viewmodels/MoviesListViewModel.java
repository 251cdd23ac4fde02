/*
 * Fetches the online favourites into favorites and clears the local watch history, both off the
 * main thread. The favourites result is posted on the main thread, and errors go through
 * handleError to error. The history clear is a Completable handed to RequestDispatcher with the io
 * scheduler. Both subscriptions are kept in compositeDisposable.
 */
package com.megaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import app.details.RequestDispatcher;
import app.viewmodel.bindings.MultiTypePosterConsumer;
import app.viewmodel.bindings.ResourceReleaseRunnable;
import lists.ListItem;
import logging.AppLogger;
import repository.MediaRepository;

/** My List / account: the online favourites and clearing the watch history. */
public class MoviesListViewModel {
    public final MediaRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<ListItem> favorites = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public MoviesListViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    public void loadFavorites() {
        // Failures go through the lambda to handleError; completion does nothing.
        LambdaObserver<Object> observer = new LambdaObserver<>(new MultiTypePosterConsumer(favorites, 2), e -> handleError(this, e), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        repository.getFavoritesOnline().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        compositeDisposable.add(observer);
    }

    /** Empties the local watch history. */
    public void clearHistory() {
        // Completable.fromAction holds back the ResourceReleaseRunnable until it is subscribed, so
        // nothing is cleared unless RequestDispatcher subscribes; its work is tied to
        // compositeDisposable.
        RequestDispatcher.dispatch(Completable.fromAction(new ResourceReleaseRunnable(repository, 0)), Schedulers.io(), compositeDisposable);
    }

    public static void handleError(MoviesListViewModel viewModel, Throwable throwable) {
        AppLogger.error("MoviesListViewModel: %s", throwable.getMessage());
        // postValue works from any thread; a null message is posted as it is.
        viewModel.error.postValue(throwable.getMessage());
    }
}
