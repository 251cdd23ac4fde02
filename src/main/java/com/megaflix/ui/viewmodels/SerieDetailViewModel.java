package com.megaflix.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.megaflix.data.local.entity.Series;
import com.megaflix.data.model.media.Resume;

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
    public final xi.a_2 compositeDisposable = new xi.a_2();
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
        subscribe(repository.loadEpisode(episodeId), new MultiTypePosterConsumer(episode, 1));
    }

    public LiveData<Resume> getResumeById(String id) {
        MutableLiveData<Resume> resume = new MutableLiveData<>();
        subscribe(repository.getResume(id), new ResultPosterConsumer(resume, 19));
        return resume;
    }

    private void subscribe(wi.h_2<?> source, ValueConsumer onNext) {
        dj.d_2<Object> observer = new dj.d_2<>(onNext, new SerieDetailErrorConsumer(this, 0), bj.a_2.c, bj.a_2.d);
        source.g(oj.a_2.b).d(vi.b_2.a()).b(observer);
        compositeDisposable.b(observer);
    }

    public static void handleError(SerieDetailViewModel viewModel, Throwable throwable) {
        AppLogger.error("SerieDetailViewModel: %s", throwable.getMessage());
        viewModel.error.postValue(throwable.getMessage());
    }
}
