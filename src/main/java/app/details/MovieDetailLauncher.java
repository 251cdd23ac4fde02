/*
 * Wires a movie-detail observable to a result consumer and to a MovieDetailErrorConsumer built
 * from the view model and the movie id.
 */
package app.details;

import com.megaflix.ui.viewmodels.MovieDetailViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import app.viewmodel.bindings.MovieDetailErrorConsumer;
import app.viewmodel.bindings.ResultPosterConsumer;

public final class MovieDetailLauncher {

	// Subscribes the result and error consumers to the source and keeps the subscription in the composite.
	public static void launch(MovieDetailViewModel viewModel, int id,
			Observable source, ResultPosterConsumer resultConsumer, CompositeDisposable composite) {
		// LambdaObserver takes onNext, onError, onComplete and onSubscribe in that order, so
		// completion and subscription are no-ops here.
		LambdaObserver action = new LambdaObserver<>(
				resultConsumer,
				new MovieDetailErrorConsumer(viewModel, id),
				Functions.EMPTY_ACTION,
				Functions.emptyConsumer()
		);
		source.subscribe(action);
		// The observer is added after subscribe, so a source that finishes synchronously has
		// already run its consumers before the composite holds it.
		composite.add(action);
	}
}
