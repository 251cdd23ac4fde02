/*
 * Delivers failures from asynchronous calls to SerieDetailViewModel's static handleError, together
 * with the view model this consumer was created for.
 */
package app.viewmodel.bindings;

import com.megaflix.ui.viewmodels.SerieDetailViewModel;

import functions.ValueConsumer;

public final class SerieDetailErrorConsumer implements ValueConsumer {
    public final SerieDetailViewModel viewModel;
    public final int kind;

    public SerieDetailErrorConsumer(SerieDetailViewModel serieDetailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = serieDetailViewModel;
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                // The cast to Throwable throws ClassCastException for any other argument type; a
                // null argument passes through to the handler.
                SerieDetailViewModel.handleError(this.viewModel, (Throwable) obj);
                return;
        }
    }
}
