/*
 * Shows the download records from the local database as a list and drives each download's
 * lifecycle. start gives a record a file path, marks it running, saves it, refreshes the list and
 * hands it to MediaDownloadTask, with actions passed in. Row taps, menu choices and delete buttons
 * are wired in the view-holder hooks, each picking its listener by the record's status. The nested
 * listener classes all act through the outer menu's database, refresh and delete. Status changes
 * are saved to downloadDao before the list is refreshed, because the rows are read from that Dao.
 */
package downloads;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.R;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.RowAdapter;
import com.megaflix.ui.downloadmanager.ui.adddownload.AddDownloadDialog;
import com.megaflix.ui.downloadmanager.ui.main.DownloadItem;

import java.io.File;

import app.details.ClickAction;
import app.details.DispatchClickListener;
import app.media.MediaModel;
import tasks.MediaDownloadTask;
import util.ToastHelper;
import utils.ColorConstants;

/**
 * The downloads: a row opens a finished file in the player (ClickAction 2); its menu pauses or
 * resumes and deletes (DispatchClickListener 6/7, CallbackDispatcher 4/5); its delete button
 * deletes (DispatchClickListener 8 / ClickAction 3). As in the download manager's queue and
 * finished lists, running rows act through their holder, finished ones through the list's listeners.
 */
public class DownloadMenu extends RowAdapter<DownloadItem, DownloadMenu.DownloadItemHolder> {
    public final DownloadActionListener actions = new DownloadActionListener(this);
    public final DownloadDeleteHolder deleteHolder = new DownloadDeleteHolder(this);

    public DownloadMenu(Context context) {
        super(context);
        actionText = "Menu";
        // The rows come from downloadDao.all, i.e. the saved download records in rowid order.
        from(database.downloadDao::all);
    }

    /** The downloads screen: an "Add download" button over the list. */
    public static View view(Context context) {
        DownloadMenu menu = new DownloadMenu(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button add = new Button(context);
        add.setText("Add download");
        add.setOnClickListener(view -> new AddDownloadDialog(context, menu).show());
        layout.addView(add);
        RecyclerView list = new RecyclerView(context);
        list.setAdapter(menu);
        layout.addView(list);
        return layout;
    }

    /** Downloads the url into the downloads folder and records it; a finished download of a title saves the title. */
    public static DownloadItem download(Context context, String url, String title, Media media) {
        DownloadItem item = new DownloadItem();
        item.url = url;
        item.title = title;
        item.media = media;
        // A throwaway menu is built only to run start; the caller gets the item back with its path
        // and RUNNING status already set.
        new DownloadMenu(context).start(item);
        return item;
    }

    /** The chosen folder (setting pref_key_save_downloads_in), else "downloads" in the app's files. */
    public static File folder(Context context) {
        String chosen = PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.pref_key_save_downloads_in), null);
        return chosen != null ? new File(Uri.parse(chosen).getPath()) : new File(context.getFilesDir(), "downloads");
    }

    public void start(DownloadItem item) {
        if (item.path == null) {
            // The path is fixed once, so a resumed download writes the same file again; e.g. id 7
            // and a url ending in /video/clip.mp4 give <folder>/7-clip.mp4.
            item.path = new File(folder(context), item.id + "-" + Uri.parse(item.url).getLastPathSegment()).getPath();
        }
        item.status = DownloadItem.RUNNING;
        // Saved as RUNNING before the transfer begins, so the refreshed list already shows the
        // record as running.
        database.downloadDao.save(item);
        refresh();
        new MediaDownloadTask(actions, item).execute(item.url);
    }

    @Override
    public DownloadItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Delete button is appended after the base row's views, which is why onBindViewHolder
        // finds it by child index.
        DownloadItemHolder holder = super.onCreateViewHolder(parent, viewType);
        Button delete = new Button(context);
        delete.setText("Delete");
        ((ViewGroup) holder.itemView).addView(delete);
        return holder;
    }

    @Override
    public void onBindViewHolder(DownloadItemHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DownloadItem item = items.get(position);
        ((ViewGroup) holder.itemView).getChildAt(2).setOnClickListener(item.status == DownloadItem.FINISHED
                ? new ClickAction(deleteHolder, item) : new DispatchClickListener(deleteHolder, item));
    }

    @Override
    protected DownloadItemHolder holder(View row) {
        return new DownloadItemHolder(this, row);
    }

    @Override
    protected View.OnClickListener open(DownloadItemHolder holder, DownloadItem item) {
        return new ClickAction(holder, item);
    }

    @Override
    protected View.OnClickListener action(DownloadItemHolder holder, DownloadItem item) {
        // Finished rows send menu choices straight to actions; other rows go through the holder,
        // whose onMenuAction forwards to the same actions object.
        return item.status == DownloadItem.FINISHED ? new DispatchClickListener(actions, item) : new DispatchClickListener(holder, item);
    }

    public static class DownloadConstants {
        public static int initMarker;
    }

    public static class DownloadActionConstants {
        public static int initMarker;
    }

    public static class DownloadItemHolder extends RecyclerView.ViewHolder {
        public final DownloadMenu outer;

        public DownloadItemHolder(DownloadMenu outer, View row) {
            super(row);
            this.outer = outer;
        }

        public void onMenuAction(int menuItemId, DownloadItem item) {
            outer.actions.onMenuAction(menuItemId, item);
        }

        /** A finished file plays in the player; otherwise its state is told. */
        public void onItemClick(DownloadItem item) {
            if (item.status == DownloadItem.FINISHED) {
                ColorConstants.play(outer.context, MediaModel.of(item.id, "download", item.title, Uri.fromFile(new File(item.path)), null, null, "Downloads"));
            } else {
                // Any other status just shows the record's text in a toast.
                ToastHelper.showToast(outer.context, item.toString());
            }
        }
    }

    /** The menu's actions: pause a running download, resume (restart) a paused or failed one, delete. */
    public static class DownloadActionListener {
        public final DownloadMenu outer;

        public DownloadActionListener(DownloadMenu menu) {
            outer = menu;
        }

        public void onMenuAction(int menuItemId, DownloadItem item) {
            // Delete is checked first, so it applies whatever the record's status.
            if (menuItemId == R.id.delete_menu) {
                outer.deleteHolder.onItemClick(item);
            } else if (menuItemId == R.id.pause_resume_menu && item.status == DownloadItem.RUNNING) {
                // Only the stored status changes here; the refreshed list then shows the record as
                // paused.
                item.status = DownloadItem.PAUSED;
                outer.database.downloadDao.save(item);
                outer.refresh();
            } else if (menuItemId == R.id.pause_resume_menu && item.status != DownloadItem.FINISHED) {
                outer.start(item);
            }
        }
    }

    /** Deletes a download: its file and its record; the list shows the rest. */
    public static class DownloadDeleteHolder {
        public final DownloadMenu outer;

        public DownloadDeleteHolder(DownloadMenu outer) {
            this.outer = outer;
        }

        public void onItemClick(DownloadItem item) {
            outer.delete(() -> {
                // The record is removed whether or not the file could be deleted.
                new File(item.path).delete();
                outer.database.downloadDao.delete(item);
            });
        }

        /**
         * Same as onItemClick; both names lead to the same delete.
         */
        public void onItemClicked(DownloadItem item) {
            onItemClick(item);
        }
    }
}
