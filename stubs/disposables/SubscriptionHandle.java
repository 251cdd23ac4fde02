// Stand-in for the named RxJava Disposable interface.
package disposables;

public interface SubscriptionHandle {
    void dispose();
}
