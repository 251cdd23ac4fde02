/*
 * Posts each value delivered by an asynchronous call into a MutableLiveData, casting it first to
 * the type that kind selects. postValue makes the call valid from any thread and hands delivery to
 * the main thread, where rapid posts can collapse to the latest. A value of the wrong type throws
 * ClassCastException before the live data changes. A null passes the cast and is posted as null.
 */
package app.viewmodel.bindings;

import androidx.lifecycle.MutableLiveData;

import com.megaflix.data.local.entity.Media;
import com.megaflix.data.model.credits.Cast;
import com.megaflix.data.model.genres.GenresByID;
import com.megaflix.data.model.media.Resume;
import com.megaflix.data.model.report.Report;

import java.util.List;

import ads.AdPlacement;
import cast.CastItem;
import content.ContentItem;
import links.EpisodeLink;
import functions.ValueConsumer;
import history.HistoryItem;
import releases.ReleaseItem;

public final class ResultPosterConsumer implements ValueConsumer {
    public final MutableLiveData liveData;
    public final int kind;

    /**
     * Out-of-range kinds are accepted here and later handled by the ContentItem default.
     */
    public ResultPosterConsumer(MutableLiveData liveData, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.liveData = liveData;
                return;
        }
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        // Several kinds share a type: Media for 1, 9, 12, 14, 17 and 24; HistoryItem for 2, 20 to
        // 23 and 25; ReleaseItem for 3, 5 and 26.
        switch (this.kind) {
            case 0:
                this.liveData.postValue((Cast) obj);
                return;
            case 1:
                this.liveData.postValue((Media) obj);
                return;
            case 2:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 3:
                this.liveData.postValue((ReleaseItem) obj);
                return;
            case 4:
                // Resume is expected by kinds 4 and 19, Report by 6 and 27, and GenresByID by 7
                // and 8.
                this.liveData.postValue((Resume) obj);
                return;
            case 5:
                this.liveData.postValue((ReleaseItem) obj);
                return;
            case 6:
                this.liveData.postValue((Report) obj);
                return;
            case 7:
                this.liveData.postValue((GenresByID) obj);
                return;
            case 8:
                this.liveData.postValue((GenresByID) obj);
                return;
            case 9:
                this.liveData.postValue((Media) obj);
                return;
            case 10:
                // Kinds 10 and 11 both expect AdPlacement; 13 and 15 expect EpisodeLink.
                this.liveData.postValue((AdPlacement) obj);
                return;
            case 11:
                this.liveData.postValue((AdPlacement) obj);
                return;
            case 12:
                this.liveData.postValue((Media) obj);
                return;
            case 13:
                this.liveData.postValue((EpisodeLink) obj);
                return;
            case 14:
                this.liveData.postValue((Media) obj);
                return;
            case 15:
                this.liveData.postValue((EpisodeLink) obj);
                return;
            case 16:
                // The List cast checks only the raw type, so for kinds 16 and 18 the element types
                // are not verified and a list of the wrong items is posted unchanged.
                this.liveData.postValue((List) obj);
                return;
            case 17:
                this.liveData.postValue((Media) obj);
                return;
            case 18:
                this.liveData.postValue((List) obj);
                return;
            case 19:
                this.liveData.postValue((Resume) obj);
                return;
            case 20:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 21:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 22:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 23:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 24:
                this.liveData.postValue((Media) obj);
                return;
            case 25:
                this.liveData.postValue((HistoryItem) obj);
                return;
            case 26:
                this.liveData.postValue((ReleaseItem) obj);
                return;
            case 27:
                this.liveData.postValue((Report) obj);
                return;
            case 28:
                this.liveData.postValue((CastItem) obj);
                return;
            default:
                // Kind 29 and every other unlisted value, negative included, cast to ContentItem.
                this.liveData.postValue((ContentItem) obj);
                return;
        }
    }
}
