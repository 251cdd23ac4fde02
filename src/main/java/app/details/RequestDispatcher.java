/*
 * Starts a Completable on the given scheduler with no callbacks and stores its disposable in the
 * composite, so it can be cancelled along with the rest.
 */
package app.details;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

public final class RequestDispatcher {

	public static void dispatch(Completable client, Scheduler request, CompositeDisposable composite) {
		composite.add(client.subscribeOn(request).subscribe());
	}
}
