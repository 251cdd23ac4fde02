/*
 * Forwards picks from a download row's popup menu to a CallbackDispatcher. The dispatcher is built
 * from either the row's holder or an action listener, together with the download item.
 */
package menus;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.megaflix.ui.downloadmanager.ui.main.DownloadItem;

import app.dispatch.CallbackDispatcher;
import downloads.DownloadMenu;

/** A download row's popup menu: hands the picked item to the row (CallbackDispatcher kinds 4 and 5). */
public class DownloadMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final CallbackDispatcher dispatcher;

    public DownloadMenuClickListener(DownloadMenu.DownloadItemHolder holder, DownloadItem item) {
        dispatcher = new CallbackDispatcher(holder, item);
    }

    public DownloadMenuClickListener(DownloadMenu.DownloadActionListener listener, DownloadItem item) {
        dispatcher = new CallbackDispatcher(listener, item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The dispatcher's result is returned unchanged and tells PopupMenu whether the click was
        // handled.
        return dispatcher.onMenuItemClick(menuItem);
    }
}
