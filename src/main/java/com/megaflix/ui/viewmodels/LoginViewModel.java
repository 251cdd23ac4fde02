package com.megaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.bindings.LiveDataPosterConsumer;
import app.viewmodel.bindings.LoginErrorConsumer;
import logging.AppLogger;
import repository.MediaRepository;
import subscriptions.SubscriptionItem;

/** The account screen: the signed-in user's plan. */
public class LoginViewModel {
    public final MediaRepository repository;
    public final xi.a_2 compositeDisposable = new xi.a_2();
    public final MutableLiveData<SubscriptionItem> account = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public LoginViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    public void loadAccount() {
        // Kinds past 28 of LiveDataPosterConsumer post a SubscriptionItem.
        dj.d_2<Object> observer = new dj.d_2<>(new LiveDataPosterConsumer(account, 29), new LoginErrorConsumer(this, 0), bj.a_2.c, bj.a_2.d);
        repository.getAccount().g(oj.a_2.b).d(vi.b_2.a()).b(observer);
        compositeDisposable.b(observer);
    }

    public static void handleError(LoginViewModel viewModel, Throwable throwable) {
        AppLogger.error("LoginViewModel: %s", throwable.getMessage());
        viewModel.error.postValue(throwable.getMessage());
    }
}
