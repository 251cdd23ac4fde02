/*
 * Relays each failure from an asynchronous call to UpcomingViewModel's static handleError, paired
 * with the view model stored at construction.
 */
package app.viewmodel.bindings;

import com.megaflix.ui.viewmodels.UpcomingViewModel;

import functions.ValueConsumer;

public final class UpcomingErrorConsumer implements ValueConsumer {
    public final UpcomingViewModel viewModel;
    public final int kind;

    public UpcomingErrorConsumer(UpcomingViewModel upcomingViewModel, int kind) {
        this.kind = kind;
        this.viewModel = upcomingViewModel;
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                // All kinds share this branch; a non-Throwable value throws ClassCastException
                // before the handler runs.
                UpcomingViewModel.handleError(this.viewModel, (Throwable) obj);
                return;
        }
    }
}
