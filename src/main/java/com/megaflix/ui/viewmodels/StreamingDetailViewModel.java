package com.megaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.megaflix.data.local.entity.Stream;

import app.viewmodel.bindings.ResultPosterConsumer;
import app.viewmodel.bindings.StreamingDetailErrorConsumer;
import logging.AppLogger;
import repository.MediaRepository;

/** The live stream details screen. */
public class StreamingDetailViewModel {
    public final MediaRepository repository;
    public final xi.a_2 compositeDisposable = new xi.a_2();
    public final MutableLiveData<Stream> streamDetail = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public StreamingDetailViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    public void loadStream(String id) {
        dj.d_2<Object> observer = new dj.d_2<>(new ResultPosterConsumer(streamDetail, 12), new StreamingDetailErrorConsumer(this, 0), bj.a_2.c, bj.a_2.d);
        repository.getStreamingDetails(id, null).g(oj.a_2.b).d(vi.b_2.a()).b(observer);
        compositeDisposable.b(observer);
    }

    public static void handleError(StreamingDetailViewModel viewModel, Throwable throwable) {
        AppLogger.error("StreamingDetailViewModel: %s", throwable.getMessage());
        viewModel.error.postValue(throwable.getMessage());
    }
}
