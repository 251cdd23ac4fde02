/*
 * Routes each failure from an asynchronous call to AnimeViewModel's static error handler, together
 * with the view model it was built for.
 */
package app.viewmodel.bindings;

import com.megaflix.ui.viewmodels.AnimeViewModel;

import functions.ValueConsumer;

public final class AnimeErrorConsumer implements ValueConsumer {
    public final AnimeViewModel viewModel;
    public final int kind;

    public AnimeErrorConsumer(AnimeViewModel animeViewModel, int kind) {
        this.kind = kind;
        this.viewModel = animeViewModel;
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                // Any value that is not a Throwable throws ClassCastException before reaching the
                // handler.
                AnimeViewModel.handleError(this.viewModel, (Throwable) obj);
                return;
        }
    }
}
