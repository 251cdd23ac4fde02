/*
 * Lists watched movies by rebuilding them from the history table instead of a movie table: only
 * entries with history type "0" become rows, each one a bare Media carrying id, title and poster.
 */
package app.mylist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.base.RowAdapter;

import java.util.ArrayList;
import java.util.List;

import app.details.ClickAction;
import app.details.DispatchClickListener;

/** The movies of my watch history; a row opens the movie, remove deletes it after a confirm. */
public class MediaHistoryFragment extends RowAdapter<Media, MediaHistoryFragment.MediaHistoryHolder> {
    public MediaHistoryFragment(Context context) {
        super(context);
        // The whole history is read on each load and filtered here; entries of type "0", "1" and
        // "0" give two rows, in table order.
        from(() -> {
            List<Media> movies = new ArrayList<>();
            for (History entry : database.historyDao.all()) {
                // Comparing from the literal keeps a null history type from throwing; such entries
                // are skipped.
                if ("0".equals(entry.historyType)) {
                    Media media = new Media();
                    media.id = entry.getId();
                    media.title = entry.getTitle();
                    media.posterPath = entry.getPosterPath();
                    // The type is fixed to movie; every other Media field stays at its default.
                    media.type = "movie";
                    movies.add(media);
                }
            }
            return movies;
        });
    }

    @Override
    protected MediaHistoryHolder holder(View row) {
        return new MediaHistoryHolder(row);
    }

    @Override
    protected View.OnClickListener open(MediaHistoryHolder holder, Media item) {
        return new DispatchClickListener(holder, item);
    }

    @Override
    protected View.OnClickListener action(MediaHistoryHolder holder, Media item) {
        return new ClickAction(holder, item);
    }

    public class MediaHistoryHolder extends RecyclerView.ViewHolder {
        public final MediaHistoryFragment outer = MediaHistoryFragment.this;

        public MediaHistoryHolder(View row) {
            super(row);
        }
    }
}
