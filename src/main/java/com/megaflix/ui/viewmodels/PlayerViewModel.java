/*
 * Backs the player. loadEpisode fetches an episode on the io scheduler and posts it to episode on
 * the main thread, with failures routed through handleError to error. saveResume writes a Resume
 * to the repository's resumeCache inside a Completable run on io. Both subscriptions go into
 * compositeDisposable.
 */
package com.megaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.megaflix.data.model.media.Resume;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import app.details.RequestDispatcher;
import app.viewmodel.bindings.PlayerErrorConsumer;
import app.viewmodel.bindings.ResultPosterConsumer;
import history.HistoryItem;
import logging.AppLogger;
import repository.MediaRepository;

/** The player: loads the next episode and saves where playback stopped. */
public class PlayerViewModel {
    public final MediaRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<HistoryItem> episode = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public PlayerViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    public void loadEpisode(String episodeId) {
        LambdaObserver<Object> observer = new LambdaObserver<>(new ResultPosterConsumer(episode, 2), new PlayerErrorConsumer(this, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Results arrive on the main thread, so observers of episode can update views directly.
        repository.loadEpisode(episodeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        compositeDisposable.add(observer);
    }

    /** Saves the resume point under resume.id (the episode's or title's id). */
    public void saveResume(Resume resume) {
        // Completable.fromAction keeps the write off the caller's thread; the save happens only
        // once RequestDispatcher subscribes on io.
        RequestDispatcher.dispatch(Completable.fromAction(() -> repository.resumeCache.save(resume)), Schedulers.io(), compositeDisposable);
    }

    public static void handleError(PlayerViewModel viewModel, Throwable throwable) {
        AppLogger.error("PlayerViewModel: %s", throwable.getMessage());
        // postValue works from any thread; a null message is posted as it is.
        viewModel.error.postValue(throwable.getMessage());
    }
}
