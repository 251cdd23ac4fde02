/*
 * Pushes each value received from an asynchronous source into a MutableLiveData with postValue, so
 * it may be called from any thread while observers are notified on the main thread. kind only
 * chooses which type the value is cast to before posting, so it must match what the producer
 * emits. Because postValue defers delivery, several values posted before the main thread runs may
 * reach observers as only the last one.
 */
package app.viewmodel.bindings;

import androidx.lifecycle.MutableLiveData;

import com.easyplex.easyplexsupportedhosts.Utils.Uti;
import com.megaflix.data.local.entity.Media;
import com.megaflix.data.model.genres.GenresByID;
import com.megaflix.data.model.report.Report;
import com.megaflix.data.model.suggestions.Suggest;

import content.ContentItem;
import functions.ValueConsumer;
import history.HistoryItem;
import releases.ReleaseItem;
import subscriptions.SubscriptionCancelItem;
import subscriptions.SubscriptionItem;

public final class LiveDataPosterConsumer implements ValueConsumer {
    public final MutableLiveData liveData;
    public final int kind;

    /**
     * kind is stored without a range check; values outside 0 to 28 later reach the
     * SubscriptionItem default in accept.
     */
    public LiveDataPosterConsumer(MutableLiveData liveData, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.liveData = liveData;
                return;
        }
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Example: kind 0 with a Media posts it, while kind 0 with a HistoryItem throws
                // ClassCastException and posts nothing. A null passes any cast and is posted as
                // null.
                this.liveData.postValue((Media) obj);
                return;
            case 1:
                // HistoryItem is expected by kinds 1, 3 and 8 to 21.
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 2:
                // ReleaseItem for kind 2, Report for 4, GenresByID for 5 and 7, Uti for 6.
                this.liveData.postValue((ReleaseItem) obj);
                return;
            case 3:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 4:
                this.liveData.postValue((Report) obj);
                return;
            case 5:
                this.liveData.postValue((GenresByID) obj);
                return;
            case 6:
                this.liveData.postValue((Uti) obj);
                return;
            case 7:
                this.liveData.postValue((GenresByID) obj);
                return;
            case 8:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 9:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 10:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 11:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 12:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 13:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 14:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 15:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 16:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 17:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 18:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 19:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 20:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 21:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 22:
                // Kind 22 expects Suggest, 23 and 24 expect SubscriptionCancelItem, and 25 to 28
                // expect ContentItem.
                this.liveData.postValue((Suggest) obj);
                return;
            case 23:
                this.liveData.postValue((SubscriptionCancelItem) obj);
                return;
            case 24:
                this.liveData.postValue((SubscriptionCancelItem) obj);
                return;
            case 25:
                this.liveData.postValue((ContentItem) obj);
                return;
            case 26:
                this.liveData.postValue((ContentItem) obj);
                return;
            case 27:
                this.liveData.postValue((ContentItem) obj);
                return;
            case 28:
                this.liveData.postValue((ContentItem) obj);
                return;
            default:
                // Any kind above 28 or below 0 casts to SubscriptionItem.
                this.liveData.postValue((SubscriptionItem) obj);
                return;
        }
    }
}
