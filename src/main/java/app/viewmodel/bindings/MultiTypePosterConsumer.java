/*
 * Forwards each received value into a MutableLiveData after casting it to the type chosen by kind.
 * Most kinds post the value, which any thread may do. Kinds 2 and 3 set it directly, so those
 * consumers must run on the main thread, and observers are notified synchronously.
 */
package app.viewmodel.bindings;

import androidx.lifecycle.MutableLiveData;

import com.megaflix.data.local.entity.Media;
import com.megaflix.data.model.genres.GenresByID;
import com.megaflix.data.model.report.Report;
import com.megaflix.data.model.upcoming.Upcoming;

import resources.PagedResource;

import cast.CastItem;
import functions.ValueConsumer;
import history.HistoryItem;
import lists.ListItem;

public final class MultiTypePosterConsumer implements ValueConsumer {
    public final MutableLiveData liveData;
    public final int kind;

    /**
     * kind is stored unchecked; values outside 0 to 10 reach the HistoryItem default in accept.
     */
    public MultiTypePosterConsumer(MutableLiveData liveData, int kind) {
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
                this.liveData.postValue((CastItem) obj);
                return;
            case 1:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 2:
                // setValue notifies observers immediately but throws IllegalStateException when
                // called off the main thread; kind 3 below behaves the same.
                this.liveData.setValue((ListItem) obj);
                return;
            case 3:
                this.liveData.setValue((PagedResource) obj);
                return;
            case 4:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 5:
                this.liveData.postValue((Media) obj);
                return;
            case 6:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 7:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 8:
                this.liveData.postValue((Report) obj);
                return;
            case 9:
                this.liveData.postValue((GenresByID) obj);
                return;
            case 10:
                this.liveData.postValue((Upcoming) obj);
                return;
            default:
                // Any kind above 10 or below 0 ends here; kinds 1, 4, 6 and 7 post HistoryItem
                // through their own cases.
                this.liveData.postValue((HistoryItem) obj);
                return;
        }
    }
}
