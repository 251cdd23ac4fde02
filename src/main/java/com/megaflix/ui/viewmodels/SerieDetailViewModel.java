/*
 * Loads a series, a single episode and per-episode resume points through one subscribe helper. The
 * helper runs each Observable on the io scheduler, observes it on the main thread and adds the
 * observer to compositeDisposable. Series and episode results are posted into serieDetail and
 * episode, replacing earlier values, while each resume lookup gets its own LiveData. Any error
 * goes through SerieDetailErrorConsumer and handleError into error.
 */
package com.megaflix.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.megaflix.data.local.entity.Series;
import com.megaflix.data.model.media.Resume;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import app.viewmodel.bindings.MultiTypePosterConsumer;
import app.viewmodel.bindings.ResultPosterConsumer;
import app.viewmodel.bindings.SerieDetailErrorConsumer;
import functions.ValueConsumer;
import history.HistoryItem;
import logging.AppLogger;
import repository.MediaRepository;

/** The serie details screen: the serie, one episode with its videos, episode resume points. */
public class SerieDetailViewModel {
    public final MediaRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<Series> serieDetail = new MutableLiveData<>();
    public final MutableLiveData<HistoryItem> episode = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public SerieDetailViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    public void loadSerie(String id) {
        subscribe(repository.getSerieDetails(id), new MultiTypePosterConsumer(serieDetail, 5));
    }

    public void loadEpisode(String episodeId) {
        // Each call posts into the same episode field, so results of successive calls replace one
        // another in the order they arrive.
        subscribe(repository.loadEpisode(episodeId), new MultiTypePosterConsumer(episode, 1));
    }

    public LiveData<Resume> getResumeById(String id) {
        // A new LiveData per call keeps the resume points of different episodes apart; callers
        // observe the instance that is returned.
        MutableLiveData<Resume> resume = new MutableLiveData<>();
        subscribe(repository.getResume(id), new ResultPosterConsumer(resume, 19));
        return resume;
    }

    private void subscribe(Observable<?> source, ValueConsumer onNext) {
        LambdaObserver<Object> observer = new LambdaObserver<>(onNext, new SerieDetailErrorConsumer(this, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // Holding the observer lets disposal of compositeDisposable cancel pending loads,
        // including resume lookups whose LiveData has already been handed out.
        compositeDisposable.add(observer);
    }

    public static void handleError(SerieDetailViewModel viewModel, Throwable throwable) {
        AppLogger.error("SerieDetailViewModel: %s", throwable.getMessage());
        // postValue works from any thread; a null message is posted as it is.
        viewModel.error.postValue(throwable.getMessage());
    }
}
