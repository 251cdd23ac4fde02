// Stand-in for the obfuscated RxJava 2 Scheduler name: wraps an io.reactivex Scheduler.
package wi;

import io.reactivex.Scheduler;

public final class k_2 {
    public final Scheduler scheduler;

    public k_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
