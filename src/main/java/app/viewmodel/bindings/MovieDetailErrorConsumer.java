/*
 * Forwards each failure emitted by an asynchronous call to MovieDetailViewModel's static
 * handleError, along with the view model captured at construction.
 */
package app.viewmodel.bindings;

import com.megaflix.ui.viewmodels.MovieDetailViewModel;

import functions.ValueConsumer;

public final class MovieDetailErrorConsumer implements ValueConsumer {
    public final MovieDetailViewModel viewModel;
    public final int kind;

    public MovieDetailErrorConsumer(MovieDetailViewModel movieDetailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = movieDetailViewModel;
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                // Only a Throwable or null is accepted; any other object, including a wrong-typed
                // success value, throws ClassCastException here.
                MovieDetailViewModel.handleError(this.viewModel, (Throwable) obj);
                return;
        }
    }
}
