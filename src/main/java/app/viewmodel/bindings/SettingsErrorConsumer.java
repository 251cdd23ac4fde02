/*
 * Sends every error raised by an asynchronous call to SettingsViewModel's static handleError, with
 * the view model held since construction.
 */
package app.viewmodel.bindings;

import com.megaflix.ui.viewmodels.SettingsViewModel;

import functions.ValueConsumer;

public final class SettingsErrorConsumer implements ValueConsumer {
    public final SettingsViewModel viewModel;
    public final int kind;

    public SettingsErrorConsumer(SettingsViewModel settingsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                // Every kind arrives here; a value that is not a Throwable throws
                // ClassCastException.
                SettingsViewModel.handleError(this.viewModel, (Throwable) obj);
                return;
        }
    }
}
