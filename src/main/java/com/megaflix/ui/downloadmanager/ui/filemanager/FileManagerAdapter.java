/*
 * Lists a folder's entries in the rows RowAdapter builds, each labelled by entry name; the dialog
 * writes items directly instead of loading a source. Because action is not overridden, every row's
 * button stays hidden.
 */
package com.megaflix.ui.downloadmanager.ui.filemanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.ui.base.RowAdapter;

import app.details.DispatchClickListener;
import files.FileEntry;

/** The file manager's rows; a tap goes to the listener, the file manager (DispatchClickListener 5). */
public class FileManagerAdapter extends RowAdapter<FileEntry, FileManagerAdapter.ViewHolder> {
    public final ViewHolder.ClickListener listener;

    public FileManagerAdapter(Context context, ViewHolder.ClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected ViewHolder holder(View row) {
        return new ViewHolder(row);
    }

    @Override
    protected View.OnClickListener open(ViewHolder holder, FileEntry entry) {
        return new DispatchClickListener(listener, entry);
    }

    @Override
    protected String label(FileEntry entry) {
        // Type 0 marks a folder and gets a trailing slash, so the ".." entry shows as "../" and a
        // folder named Music shows as "Music/".
        return entry.type == 0 ? entry.name + "/" : entry.name;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View row) {
            super(row);
        }

        /** Who hears the row taps. */
        public interface ClickListener {
        }
    }
}
