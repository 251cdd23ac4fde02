// Stand-in for the obfuscated RxJava 2 Disposable name.
package xi;

import io.reactivex.disposables.Disposable;

public class b_2 implements Disposable, disposables.SubscriptionHandle {
    public Disposable disposable;

    public b_2(Disposable disposable) {
        this.disposable = disposable;
    }

    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public boolean isDisposed() {
        return disposable != null && disposable.isDisposed();
    }
}
