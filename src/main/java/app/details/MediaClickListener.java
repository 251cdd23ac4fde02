/*
 * Click listener that plays one chosen stream link through the anime or series details screen and
 * then hides the dialog that offered it. Each of the four constructors stores its holder in target
 * and fixes type at 0 to 3. onClick switches on type, casts target back to that holder class and
 * reaches its parent.outer screen. The URL is taken from the MediaLink at position in links, and
 * history, historyItem and media are passed to playStream unchanged.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

import history.HistoryItem;

import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.animes.AnimeEpisodeHolder;
import com.megaflix.ui.animes.AnimeMovieHolder;
import com.megaflix.ui.seriedetails.SerieDetailsActivity;
import com.megaflix.ui.seriedetails.SerieEpisodeHolder;
import com.megaflix.ui.seriedetails.SerieMovieHolder;

import links.MediaLink;

import java.util.ArrayList;

public final class MediaClickListener implements View.OnClickListener {
    /**
     * Set only by a constructor, as 0 anime episode, 1 anime movie, 2 series episode or 3 series
     * movie; it must match the runtime class of target, or the cast in onClick throws
     * ClassCastException.
     */
    public final int type;
    public final Object target;
    /**
     * This is a raw list whose elements are cast to MediaLink on click; position must be a valid
     * index at click time, or get throws IndexOutOfBoundsException.
     */
    public final ArrayList links;
    public final int position;
    public final History history;
    public final HistoryItem historyItem;
    public final Media media;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // type tells which holder created this listener
        switch (type) {
            // Example: a listener built from an AnimeEpisodeHolder with position 2 plays
            // links.get(2).url through AnimeDetailsActivity.playStream, then hides dialog.
            case 0:
                AnimeDetailsActivity.playStream(((AnimeEpisodeHolder) target).parent.outer, ((MediaLink) links.get(position)).url, history, historyItem, media);
                dialog.hide();
                break;
            case 1:
                AnimeDetailsActivity.playStream(((AnimeMovieHolder) target).parent.outer, ((MediaLink) links.get(position)).url, history, historyItem, media);
                dialog.hide();
                break;
            case 2:
                SerieDetailsActivity.playStream(((SerieEpisodeHolder) target).parent.outer, ((MediaLink) links.get(position)).url, history, historyItem, media);
                dialog.hide();
                break;
            // Reached only with type 3, since the constructors set no other value.
            default:
                SerieDetailsActivity.playStream(((SerieMovieHolder) target).parent.outer, ((MediaLink) links.get(position)).url, history, historyItem, media);
                dialog.hide();
        }
    }

    public MediaClickListener(AnimeEpisodeHolder animeEpisodeHolder, ArrayList links, int position, History history, HistoryItem historyItem, Media media, Dialog dialog) {
        type = 0;
        target = animeEpisodeHolder;
        this.links = links;
        this.position = position;
        this.history = history;
        this.historyItem = historyItem;
        this.media = media;
        this.dialog = dialog;
    }

    public MediaClickListener(AnimeMovieHolder animeMovieHolder, ArrayList links, int position, History history, HistoryItem historyItem, Media media, Dialog dialog) {
        type = 1;
        target = animeMovieHolder;
        this.links = links;
        this.position = position;
        this.history = history;
        this.historyItem = historyItem;
        this.media = media;
        this.dialog = dialog;
    }

    public MediaClickListener(SerieEpisodeHolder serieEpisodeHolder, ArrayList links, int position, History history, HistoryItem historyItem, Media media, Dialog dialog) {
        type = 2;
        target = serieEpisodeHolder;
        this.links = links;
        this.position = position;
        this.history = history;
        this.historyItem = historyItem;
        this.media = media;
        this.dialog = dialog;
    }

    public MediaClickListener(SerieMovieHolder serieMovieHolder, ArrayList links, int position, History history, HistoryItem historyItem, Media media, Dialog dialog) {
        type = 3;
        target = serieMovieHolder;
        this.links = links;
        this.position = position;
        this.history = history;
        this.historyItem = historyItem;
        this.media = media;
        this.dialog = dialog;
    }
}
