package com.megaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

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
    public final xi.a_2 compositeDisposable = new xi.a_2();
    public final MutableLiveData<SubscriptionCancelItem> subscription = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public SettingsViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    public void loadSubscription() {
        dj.d_2<Object> observer = new dj.d_2<>(new LiveDataPosterConsumer(subscription, 23), new SettingsErrorConsumer(this, 0), bj.a_2.c, bj.a_2.d);
        repository.getSubscription().g(oj.a_2.b).d(vi.b_2.a()).b(observer);
        compositeDisposable.b(observer);
    }

    /** Empties every table of the local database. */
    public void clearDatabase() {
        RequestDispatcher.dispatch(new ej.a_2(new ResourceReleaseRunnable(repository, 1)), oj.a_2.b, compositeDisposable);
    }

    public static void handleError(SettingsViewModel viewModel, Throwable throwable) {
        AppLogger.error("SettingsViewModel: %s", throwable.getMessage());
        viewModel.error.postValue(throwable.getMessage());
    }
}
