package com.megaflix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.megaflix.data.model.upcoming.Upcoming;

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
    public final xi.a_2 compositeDisposable = new xi.a_2();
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
        subscribe(repository.getUpcomingDetails(id), new MultiTypePosterConsumer(upcomingDetail, 10));
    }

    private void subscribe(wi.h_2<?> source, ValueConsumer onNext) {
        dj.d_2<Object> observer = new dj.d_2<>(onNext, new UpcomingErrorConsumer(this, 0), bj.a_2.c, bj.a_2.d);
        source.g(oj.a_2.b).d(vi.b_2.a()).b(observer);
        compositeDisposable.b(observer);
    }

    public static void handleError(UpcomingViewModel viewModel, Throwable throwable) {
        AppLogger.error("UpcomingViewModel: %s", throwable.getMessage());
        viewModel.error.postValue(throwable.getMessage());
    }
}
