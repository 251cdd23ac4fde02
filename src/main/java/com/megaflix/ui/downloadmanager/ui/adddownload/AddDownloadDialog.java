/*
 * Collects a download in views built in code: a link field, the user-agent rows and a Download
 * button. The view model supplies the rows and the pending DownloadItem. Pressing Download fills
 * that item, remembers the chosen agent and hands the item to the DownloadMenu. Dismissing the
 * dialog then disposes its subscriptions.
 */
package com.megaflix.ui.downloadmanager.ui.adddownload;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import downloads.DownloadMenu;
import listeners.OptionClickHandler;
import options.DownloadOption;

/** Adds a download: its link and the user agent to fetch it with (the saved ones can be removed). */
public class AddDownloadDialog extends Dialog {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final AddDownloadViewModel viewModel;
    public final DownloadMenu menu;
    public final EditText link;
    public final LinearLayout options;
    private final OptionClickHandler handler = new OptionClickHandler(this);

    public AddDownloadDialog(Context context, DownloadMenu menu) {
        super(context);
        this.menu = menu;
        viewModel = new AddDownloadViewModel(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        link = new EditText(context);
        link.setHint("Link");
        layout.addView(link);
        TextView agents = new TextView(context);
        agents.setText("User agent");
        layout.addView(agents);
        options = new LinearLayout(context);
        options.setOrientation(LinearLayout.VERTICAL);
        layout.addView(options);
        Button download = new Button(context);
        download.setText("Download");
        download.setOnClickListener(view -> download());
        layout.addView(download);
        setContentView(layout);
        // The options LiveData already holds its list from the view model's constructor, so this
        // observer fires at once and fills the rows; it has to come after the options layout is
        // created above.
        viewModel.options.observeForever(this::showOptions);
        setOnDismissListener(dialog -> disposables.dispose());
    }

    public void showOptions(List<DownloadOption> list) {
        options.removeAllViews();
        for (DownloadOption option : list) {
            OptionViewHolder holder = new OptionViewHolder(getContext(), handler);
            // A row is marked when its value equals the agent held in params, which starts as the
            // saved choice or, failing that, the default.
            holder.bind(option, option.value.equals(viewModel.params.optionValue));
            options.addView(holder.itemView);
        }
    }

    private void download() {
        String url = link.getText().toString().trim();
        viewModel.params.url = url;
        // The title is the link's last path segment, e.g. a link ending in /files/movie.mp4 gives
        // "movie.mp4"; a link with no path gives null.
        viewModel.params.title = Uri.parse(url).getLastPathSegment();
        viewModel.preferences.saveOptionValue(viewModel.params.optionValue);
        menu.start(viewModel.params);
        dismiss();
    }
}
