// Stand-in for the obfuscated RxJava 2 Observable name (g = subscribeOn, d = observeOn, c = hide,
// b = subscribe); it hands on to io.reactivex.Observable. The named methods serve the callers that
// spell the same chain out.
package wi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Callable;

import reactive.DetailsPresenter;

public class h_2<T> {
    public final Observable<T> observable;

    public h_2(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> h_2<T> fromCallable(Callable<T> callable) {
        return new h_2<>(Observable.fromCallable(callable));
    }

    public h_2<T> g(k_2 scheduler) {
        return new h_2<>(observable.subscribeOn(scheduler.scheduler));
    }

    public h_2<T> d(k_2 scheduler) {
        return new h_2<>(observable.observeOn(scheduler.scheduler));
    }

    public h_2<T> c() {
        return new h_2<>(observable.hide());
    }

    public h_2<T> subscribeOn(k_2 scheduler) {
        return g(scheduler);
    }

    public h_2<T> observeOn(k_2 scheduler) {
        return d(scheduler);
    }

    public void subscribe(DetailsPresenter observer) {
        observable.subscribe(new Observer<T>() {
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(new xi.b_2(d));
            }

            public void onNext(T t) {
                observer.onNext(t);
            }

            public void onError(Throwable e) {
                observer.onError(e);
            }

            public void onComplete() {
                observer.onComplete();
            }
        });
    }

    public void b(j_2<? super T> observer) {
        observable.subscribe(new Observer<T>() {
            public void onSubscribe(Disposable d) {
                observer.a(new xi.b_2(d));
            }

            public void onNext(T t) {
                observer.onNext(t);
            }

            public void onError(Throwable e) {
                observer.onError(e);
            }

            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
