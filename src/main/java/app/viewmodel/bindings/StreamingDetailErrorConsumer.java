/*
 * Connects asynchronous error callbacks to StreamingDetailViewModel's static handleError, passing
 * along the view model kept from the constructor.
 */
package app.viewmodel.bindings;

import com.megaflix.ui.viewmodels.StreamingDetailViewModel;

import functions.ValueConsumer;

public final class StreamingDetailErrorConsumer implements ValueConsumer {
    public final StreamingDetailViewModel viewModel;
    public final int kind;

    public StreamingDetailErrorConsumer(StreamingDetailViewModel streamingDetailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = streamingDetailViewModel;
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                // Any kind reaches this call; the argument must be a Throwable or null, otherwise
                // the cast throws ClassCastException.
                StreamingDetailViewModel.handleError(this.viewModel, (Throwable) obj);
                return;
        }
    }
}
