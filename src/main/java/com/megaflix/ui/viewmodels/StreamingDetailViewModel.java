/*
 * Loads one live stream by id on the io scheduler and posts it to streamDetail on the main thread;
 * failures reach error through handleError. The observer is kept in compositeDisposable, which
 * StreamingetailsActivity takes over as its own disposables.
 */
package com.megaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.megaflix.data.local.entity.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import app.viewmodel.bindings.ResultPosterConsumer;
import app.viewmodel.bindings.StreamingDetailErrorConsumer;
import logging.AppLogger;
import repository.MediaRepository;

/** The live stream details screen. */
public class StreamingDetailViewModel {
    public final MediaRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<Stream> streamDetail = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public StreamingDetailViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    public void loadStream(String id) {
        LambdaObserver<Object> observer = new LambdaObserver<>(new ResultPosterConsumer(streamDetail, 12), new StreamingDetailErrorConsumer(this, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Each call starts a new request and adds another observer to compositeDisposable.
        repository.getStreamingDetails(id, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        compositeDisposable.add(observer);
    }

    public static void handleError(StreamingDetailViewModel viewModel, Throwable throwable) {
        AppLogger.error("StreamingDetailViewModel: %s", throwable.getMessage());
        // postValue works from any thread; Throwable.getMessage() may be null, and a null is
        // posted as it is.
        viewModel.error.postValue(throwable.getMessage());
    }
}
