/*
 * Passes errors from asynchronous calls to LoginViewModel's static handleError, with the stored
 * view model as first argument.
 */
package app.viewmodel.bindings;

import com.megaflix.ui.viewmodels.LoginViewModel;

import functions.ValueConsumer;

public final class LoginErrorConsumer implements ValueConsumer {
    public final LoginViewModel viewModel;
    public final int kind;

    public LoginErrorConsumer(LoginViewModel loginViewModel, int kind) {
        this.kind = kind;
        this.viewModel = loginViewModel;
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                // Every kind takes this branch; a non-Throwable value fails the cast.
                LoginViewModel.handleError(this.viewModel, (Throwable) obj);
                return;
        }
    }
}
