/*
 * Only groups nested holder types. GenreViewHolder passes its click, item, history and position to
 * SourceHolder unchanged, and overrides only the play button of a stream sheet.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import com.megaflix.data.local.entity.History;

import history.HistoryItem;
import sources.SourceHolder;
import streams.StreamSelector.StreamAdapter.CastItemClick;

/** Holder types of a source's streams; the sheet's in-app row is StreamClickListener type 0. */
public class GenreChoiceHolder {
    public static class PlayerGenresAdapter {
        public static class GenreViewHolder extends SourceHolder {
            public GenreViewHolder(CastItemClick click, HistoryItem item, History history, int position) {
                super(click, item, history, position);
            }

            @Override
            protected View.OnClickListener playButton(int which, Dialog sheet) {
                // position is passed twice, in both index slots of StreamClickListener, together
                // with the sheet it is given.
                return new StreamClickListener(this, episode(), position, videoLinks(), position, sheet);
            }
        }
    }
}
