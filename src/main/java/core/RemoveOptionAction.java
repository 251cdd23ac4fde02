package core;

import com.megaflix.ui.downloadmanager.ui.adddownload.AddDownloadViewModel;

import functions.ActionListener;
import options.DownloadOption;

/** Removes a user agent from the saved ones (off the main thread); the dialog then shows the rest, a removed pick falling back to the default. */
public class RemoveOptionAction implements ActionListener {
    public final AddDownloadViewModel viewModel;
    public final DownloadOption option;

    public RemoveOptionAction(AddDownloadViewModel viewModel, DownloadOption option) {
        this.viewModel = viewModel;
        this.option = option;
    }

    @Override
    public void run() {
        viewModel.facade.removeOption(option);
        if (option.value.equals(viewModel.params.optionValue)) {
            viewModel.params.optionValue = viewModel.facade.getDefaultOptionValue();
        }
        viewModel.options.postValue(viewModel.facade.getOptions());
    }
}
