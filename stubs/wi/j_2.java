// Stand-in for the obfuscated RxJava 2 Observer name (a = onSubscribe).
package wi;

public interface j_2<T> {
    void a(xi.b_2 disposable);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
