/*
 * Loads the upcoming releases list and one release's details from the repository into LiveData,
 * and reports failures through the error LiveData. Both loads share subscribe, which runs the
 * repository call on an io thread, delivers results to its consumer on the main thread and keeps
 * the subscription in compositeDisposable. handleError takes the view model as an argument, so it
 * can be called without an instance.
 */
package com.megaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.megaflix.data.model.upcoming.Upcoming;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import app.viewmodel.bindings.LiveDataPosterConsumer;
import app.viewmodel.bindings.MultiTypePosterConsumer;
import app.viewmodel.bindings.UpcomingErrorConsumer;
import functions.ValueConsumer;
import logging.AppLogger;
import releases.ReleaseItem;
import repository.MediaRepository;

/** The coming releases and one release's details. */
public class UpcomingViewModel {
    public final MediaRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<ReleaseItem> releases = new MutableLiveData<>();
    public final MutableLiveData<Upcoming> upcomingDetail = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public UpcomingViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    public void loadUpcoming() {
        subscribe(repository.getUpcoming(), new LiveDataPosterConsumer(releases, 2));
    }

    public void loadUpcomingDetail(String id) {
        // Each call adds a new subscription to compositeDisposable; earlier ones are not cancelled
        // here.
        subscribe(repository.getUpcomingDetails(id), new MultiTypePosterConsumer(upcomingDetail, 10));
    }

    private void subscribe(Observable<?> source, ValueConsumer onNext) {
        // onComplete and onSubscribe are no-ops, so only values and errors are handled.
        LambdaObserver<Object> observer = new LambdaObserver<>(onNext, new UpcomingErrorConsumer(this, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        compositeDisposable.add(observer);
    }

    public static void handleError(UpcomingViewModel viewModel, Throwable throwable) {
        AppLogger.error("UpcomingViewModel: %s", throwable.getMessage());
        // postValue may be called from any thread; if several errors are posted before the main
        // thread runs, observers see only the last message, and a throwable without a message
        // posts null.
        viewModel.error.postValue(throwable.getMessage());
    }
}
