/*
 * Builds one user-agent row on demand: the holder starts with an empty LinearLayout, and bind adds
 * a label and a Remove button to it. Tapping the label reports the option to the ClickListener;
 * the button's listener gets this holder and the option.
 */
package com.megaflix.ui.downloadmanager.ui.adddownload;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.details.DispatchClickListener;
import options.DownloadOption;

/** A user-agent row of the add-download dialog: a tap picks it, Remove deletes it (DispatchClickListener 4). */
public class OptionViewHolder extends RecyclerView.ViewHolder {
    public final ClickListener listener;

    public OptionViewHolder(Context context, ClickListener listener) {
        super(new LinearLayout(context));
        this.listener = listener;
    }

    /**
     * Views are appended, not replaced, so each holder is bound once; the selected option's label
     * is prefixed with "* ".
     */
    public void bind(DownloadOption option, boolean selected) {
        LinearLayout row = (LinearLayout) itemView;
        TextView text = new TextView(row.getContext());
        text.setText((selected ? "* " : "") + option.value);
        text.setOnClickListener(view -> listener.onOptionSelected(option));
        row.addView(text, new LinearLayout.LayoutParams(0, -2, 1));
        Button remove = new Button(row.getContext());
        remove.setText("Remove");
        remove.setOnClickListener(new DispatchClickListener(this, option));
        row.addView(remove);
    }

    public interface ClickListener {
        void onOptionSelected(DownloadOption option);
    }
}
