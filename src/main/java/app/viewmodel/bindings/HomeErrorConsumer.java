/*
 * Routes failures from asynchronous calls to HomeViewModel's static error handler, paired with the
 * view model given at construction.
 */
package app.viewmodel.bindings;

import com.megaflix.ui.viewmodels.HomeViewModel;

import functions.ValueConsumer;

public final class HomeErrorConsumer implements ValueConsumer {
    public final HomeViewModel viewModel;
    public final int kind;

    public HomeErrorConsumer(HomeViewModel homeViewModel, int kind) {
        this.kind = kind;
        this.viewModel = homeViewModel;
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                // Whatever kind is, a non-Throwable value throws ClassCastException here.
                HomeViewModel.handleError(this.viewModel, (Throwable) obj);
                return;
        }
    }
}
