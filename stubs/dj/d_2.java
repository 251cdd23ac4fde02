// Stand-in for the obfuscated RxJava 2 LambdaObserver name: hands each signal to its consumers.
package dj;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class d_2<T> extends xi.b_2 implements wi.j_2<T> {
    private final Consumer<? super T> onNext;
    private final Consumer<? super Throwable> onError;
    private final Action onComplete;
    private final Consumer<? super xi.b_2> onSubscribe;

    public d_2(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
            Consumer<? super xi.b_2> onSubscribe) {
        super(null);
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    public void a(xi.b_2 d) {
        disposable = d;
        call(() -> onSubscribe.accept(this));
    }

    public void onNext(T t) {
        call(() -> onNext.accept(t));
    }

    public void onError(Throwable e) {
        call(() -> onError.accept(e));
    }

    public void onComplete() {
        call(onComplete);
    }

    private static void call(Action action) {
        try {
            action.run();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
