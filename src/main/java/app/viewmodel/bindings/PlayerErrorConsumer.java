/*
 * Hands each error from an asynchronous call to PlayerViewModel's static handleError, passing the
 * view model stored by the constructor.
 */
package app.viewmodel.bindings;

import com.megaflix.ui.viewmodels.PlayerViewModel;

import functions.ValueConsumer;

public final class PlayerErrorConsumer implements ValueConsumer {
    public final PlayerViewModel viewModel;
    public final int kind;

    public PlayerErrorConsumer(PlayerViewModel playerViewModel, int kind) {
        this.kind = kind;
        this.viewModel = playerViewModel;
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                // All kinds end here; an argument that is not a Throwable throws
                // ClassCastException.
                PlayerViewModel.handleError(this.viewModel, (Throwable) obj);
                return;
        }
    }
}
