package com.megaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.megaflix.data.model.media.Resume;

import app.details.RequestDispatcher;
import app.viewmodel.bindings.PlayerErrorConsumer;
import app.viewmodel.bindings.ResultPosterConsumer;
import history.HistoryItem;
import logging.AppLogger;
import repository.MediaRepository;

/** The player: loads the next episode and saves where playback stopped. */
public class PlayerViewModel {
    public final MediaRepository repository;
    public final xi.a_2 compositeDisposable = new xi.a_2();
    public final MutableLiveData<HistoryItem> episode = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public PlayerViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    public void loadEpisode(String episodeId) {
        dj.d_2<Object> observer = new dj.d_2<>(new ResultPosterConsumer(episode, 2), new PlayerErrorConsumer(this, 0), bj.a_2.c, bj.a_2.d);
        repository.loadEpisode(episodeId).g(oj.a_2.b).d(vi.b_2.a()).b(observer);
        compositeDisposable.b(observer);
    }

    /** Saves the resume point under resume.id (the episode's or title's id). */
    public void saveResume(Resume resume) {
        RequestDispatcher.dispatch(new ej.a_2(() -> repository.resumeCache.save(resume)), oj.a_2.b, compositeDisposable);
    }

    public static void handleError(PlayerViewModel viewModel, Throwable throwable) {
        AppLogger.error("PlayerViewModel: %s", throwable.getMessage());
        viewModel.error.postValue(throwable.getMessage());
    }
}
