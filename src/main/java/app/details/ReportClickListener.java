package app.details;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.megaflix.ui.animes.AnimeDetailsActivity;

import util.ToastHelper;

/** The report dialog's send button: sends the title and the text through the view model (the screen toasts the answer), then closes. */
public final class ReportClickListener implements View.OnClickListener {
    public final AnimeDetailsActivity activity;
    public final EditText message;
    public final String title;
    public final Dialog dialog;

    public ReportClickListener(AnimeDetailsActivity activity, EditText message, String title, Dialog dialog) {
        this.activity = activity;
        this.message = message;
        this.title = title;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String text = message.getText().toString().trim();
        if (text.isEmpty()) {
            ToastHelper.showToast(activity, "Write what is wrong first");
            return;
        }
        activity.animeViewModel.sendReport(title, text);
        dialog.dismiss();
    }
}
