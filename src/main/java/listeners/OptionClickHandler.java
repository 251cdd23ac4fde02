package listeners;

import com.megaflix.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.megaflix.ui.downloadmanager.ui.adddownload.OptionViewHolder;

import options.DownloadOption;

/** The add-download dialog's user-agent rows: a tap picks the user agent for the download. */
public class OptionClickHandler implements OptionViewHolder.ClickListener {
    public final AddDownloadDialog dialog;

    public OptionClickHandler(AddDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onOptionSelected(DownloadOption option) {
        dialog.viewModel.params.optionValue = option.value;
        dialog.showOptions(dialog.viewModel.options.getValue());
    }
}
