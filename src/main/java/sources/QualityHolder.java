/*
 * Bypasses SourceHolder's external-player check: whatever the setting, a picked quality goes
 * straight to a StreamChoiceListener2 with the episode, the fetched links and the episode's
 * videos.
 */
package sources;

import android.content.DialogInterface;

import com.megaflix.data.local.entity.History;

import app.details.StreamChoiceListener2;
import history.HistoryItem;
import streams.StreamSelector.StreamAdapter.CastItemClick;

/** The download of an episode's hosted source: the picked quality downloads (StreamChoiceListener2 kind 7). */
public class QualityHolder extends SourceHolder {
    public QualityHolder(CastItemClick click, HistoryItem item, History history, int position) {
        super(click, item, history, position);
    }

    @Override
    public void onClick(DialogInterface picker, int which) {
        // links are filled by onQualitiesFetched, so this only makes sense after it has run. which
        // indexes those links.
        new StreamChoiceListener2(this, episode(), links, episode().getVideos(), position).onClick(picker, which);
    }
}
