package app.details;

import com.megaflix.ui.viewmodels.MovieDetailViewModel;

import app.viewmodel.bindings.MovieDetailErrorConsumer;
import app.viewmodel.bindings.ResultPosterConsumer;

public final class MovieDetailLauncher {

	// Subscribes the result and error consumers to the source and keeps the subscription in the composite.
	public static void launch(MovieDetailViewModel viewModel, int id,
			wi.h_2 source, ResultPosterConsumer resultConsumer, xi.a_2 composite) {
		// The error consumer is bound to this view model and movie id, while the caller supplies
		// the result consumer.
		dj.d_2 action = new dj.d_2<>(
				resultConsumer,
				new MovieDetailErrorConsumer(viewModel, id),
				bj.a_2.c,
				bj.a_2.d
		);
		source.b(action);
		composite.b(action);
	}
}
