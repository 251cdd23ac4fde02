/*
 * Loads the user's subscription into subscription, which SettingsActivity uses to arm its cancel
 * button, and wipes the local database. The load runs on io and delivers results and errors on the
 * main thread, with errors reaching error through handleError. The wipe is a Completable passed to
 * RequestDispatcher on io. Both subscriptions sit in compositeDisposable.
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
import app.viewmodel.bindings.LiveDataPosterConsumer;
import app.viewmodel.bindings.ResourceReleaseRunnable;
import app.viewmodel.bindings.SettingsErrorConsumer;
import logging.AppLogger;
import repository.MediaRepository;
import subscriptions.SubscriptionCancelItem;

/** The settings screen: the user's subscription (for the cancel dialog) and clearing all data. */
public class SettingsViewModel {
    public final MediaRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<SubscriptionCancelItem> subscription = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public SettingsViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    public void loadSubscription() {
        LambdaObserver<Object> observer = new LambdaObserver<>(new LiveDataPosterConsumer(subscription, 23), new SettingsErrorConsumer(this, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        repository.getSubscription().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // Clearing compositeDisposable cancels this load if it is still running.
        compositeDisposable.add(observer);
    }

    /** Empties every table of the local database. */
    public void clearDatabase() {
        // The runnable runs only when RequestDispatcher subscribes. It is the same
        // ResourceReleaseRunnable that MoviesListViewModel.clearHistory uses, built with 1 instead
        // of 0.
        RequestDispatcher.dispatch(Completable.fromAction(new ResourceReleaseRunnable(repository, 1)), Schedulers.io(), compositeDisposable);
    }

    public static void handleError(SettingsViewModel viewModel, Throwable throwable) {
        AppLogger.error("SettingsViewModel: %s", throwable.getMessage());
        // postValue works from any thread; a null message is posted as it is.
        viewModel.error.postValue(throwable.getMessage());
    }
}
