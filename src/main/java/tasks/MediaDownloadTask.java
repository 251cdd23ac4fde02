package tasks;

import com.megaflix.ui.downloadmanager.ui.main.DownloadItem;
import com.megaflix.util.DownloadFileTask;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import app.dispatch.CallbackDispatcher;
import downloads.DownloadMenu;

/**
 * Downloads one DownloadItem and records how it ended; a finished download of a title saves the
 * title (CallbackDispatcher kind 7). An item paused or deleted meanwhile drops what arrived.
 */
public class MediaDownloadTask extends DownloadFileTask {
    public final DownloadMenu.DownloadActionListener callback;
    public final DownloadItem item;

    public MediaDownloadTask(DownloadMenu.DownloadActionListener callback, DownloadItem item) {
        super(item.path, null);
        this.callback = callback;
        this.item = item;
        userAgent = item.optionValue;
    }

    @Override
    protected void finished(boolean done) {
        DownloadItem stored = callback.outer.database.downloadDao.get(item.id);
        if (stored == null || stored.status != DownloadItem.RUNNING) {
            file.delete();
            return;
        }
        item.status = done ? DownloadItem.FINISHED : DownloadItem.FAILED;
        callback.outer.database.downloadDao.save(item);
        callback.outer.refresh();
        if (done && item.media != null) {
            Completable.fromAction(new CallbackDispatcher(this, item.media)).subscribeOn(Schedulers.io()).subscribe();
        }
    }
}
