/*
 * Each loadAccount call fetches the signed-in user's account on the io scheduler and posts it to
 * account on the main thread. Errors reach error through handleError. The observer is kept in
 * compositeDisposable so the request can be cancelled.
 */
package com.megaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import app.viewmodel.bindings.LiveDataPosterConsumer;
import app.viewmodel.bindings.LoginErrorConsumer;
import logging.AppLogger;
import repository.MediaRepository;
import subscriptions.SubscriptionItem;

/** The account screen: the signed-in user's plan. */
public class LoginViewModel {
    public final MediaRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<SubscriptionItem> account = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public LoginViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    public void loadAccount() {
        // Kinds past 28 of LiveDataPosterConsumer post a SubscriptionItem.
        LambdaObserver<Object> observer = new LambdaObserver<>(new LiveDataPosterConsumer(account, 29), new LoginErrorConsumer(this, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Each call starts a new request, so calling twice posts the account twice.
        repository.getAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        compositeDisposable.add(observer);
    }

    public static void handleError(LoginViewModel viewModel, Throwable throwable) {
        AppLogger.error("LoginViewModel: %s", throwable.getMessage());
        // postValue works from any thread; Throwable.getMessage() may be null, and a null is
        // posted as it is.
        viewModel.error.postValue(throwable.getMessage());
    }
}
