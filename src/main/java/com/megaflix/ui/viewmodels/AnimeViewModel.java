/*
 * Loads anime details, sends reports and looks up episode resume points, each as an RxJava request
 * that runs on the io scheduler and delivers on the main thread. Results are posted into LiveData
 * fields, or into a new LiveData for each resume lookup. Every subscription is added to
 * compositeDisposable, so clearing it cancels pending work. Failures from any request go through
 * handleError into the shared error LiveData.
 */
package com.megaflix.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.megaflix.data.local.entity.Animes;
import com.megaflix.data.model.media.Resume;
import com.megaflix.data.model.report.Report;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import app.viewmodel.bindings.AnimeErrorConsumer;
import app.viewmodel.bindings.LiveDataPosterConsumer;
import app.viewmodel.bindings.ResultPosterConsumer;
import functions.ValueConsumer;
import logging.AppLogger;
import repository.MediaRepository;

/** The anime details screen: the anime, its episodes' resume points and the report answer. */
public class AnimeViewModel {
    public final MediaRepository repository;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final MutableLiveData<Animes> animeDetail = new MutableLiveData<>();
    public final MutableLiveData<Report> report = new MutableLiveData<>();
    public final MutableLiveData<String> error = new MutableLiveData<>();

    public AnimeViewModel(MediaRepository repository) {
        this.repository = repository;
    }

    public void loadAnime(String id) {
        subscribe(repository.getAnimeDetails(id), new LiveDataPosterConsumer(animeDetail, 0));
    }

    public void sendReport(String title, String message) {
        subscribe(repository.sendReport(title, message), new LiveDataPosterConsumer(report, 4));
    }

    /** The resume point saved under the episode's id (an empty Resume when none). */
    public LiveData<Resume> getResumeById(String id) {
        // Each call makes a new LiveData, so lookups for different episodes never overwrite each
        // other; the caller must observe the instance that is returned.
        MutableLiveData<Resume> resume = new MutableLiveData<>();
        subscribe(repository.getResume(id), new ResultPosterConsumer(resume, 4));
        return resume;
    }

    private void subscribe(Observable<?> source, ValueConsumer onNext) {
        // The error callback is an AnimeErrorConsumer bound to this model; the completion and
        // onSubscribe hooks do nothing.
        LambdaObserver<Object> observer = new LambdaObserver<>(onNext, new AnimeErrorConsumer(this, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // Because the observer is added here, disposing or clearing compositeDisposable cancels
        // the request.
        compositeDisposable.add(observer);
    }

    public static void handleError(AnimeViewModel viewModel, Throwable throwable) {
        AppLogger.error("AnimeViewModel: %s", throwable.getMessage());
        // postValue works from any thread; Throwable.getMessage() may be null, and a null is
        // posted as it is.
        viewModel.error.postValue(throwable.getMessage());
    }
}
