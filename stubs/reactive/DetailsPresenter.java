// Stand-in for the named RxJava Observer interface.
package reactive;

import disposables.SubscriptionHandle;

public interface DetailsPresenter<T> {
    void onSubscribe(SubscriptionHandle handle);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
