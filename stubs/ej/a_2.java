// Stand-in for the obfuscated RxJava 2 Completable name (d = subscribeOn, a = subscribe).
package ej;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

public class a_2 {
    public final Completable completable;

    public a_2(Action action) {
        this(Completable.fromAction(action));
    }

    a_2(Completable completable) {
        this.completable = completable;
    }

    public a_2 d(wi.k_2 scheduler) {
        return new a_2(completable.subscribeOn(scheduler.scheduler));
    }

    public xi.b_2 a() {
        return new xi.b_2(completable.subscribe(() -> { }, e -> logging.AppLogger.error("Task failed: %s", e)));
    }
}
