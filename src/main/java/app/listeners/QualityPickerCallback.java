/*
 * Receives the list of quality links fetched for an anime item and turns it into playback. With
 * the flag set, it offers every link by label in a dialog and hands the choice, together with the
 * stored title, server, subtitle and timing fields, to a QualitySelectionListener. With the flag
 * clear, it builds a media entry from the first link, stores it as the fragment's selected media
 * and loads it in the player activity.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.megaflix.R;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import factory.MediaFactory;
import app.adapters.GenreListAdapter;
import qualities.QualitySelectionListener;
import links.MediaLink;

import java.util.ArrayList;

public class QualityPickerCallback implements GenreListAdapter.GenreListHolder {

    /**
     * The request this callback answers: its media supplies the id, premium value and extra info,
     * and its parent holder leads to the fragment and context.
     */
    public final MediaRemoveFragment.MediaRemoveHolder.QualityRequest owner;
    public final String title;
    public final String quality;
    public final String server;
    public final Integer season;
    public final String subtitle;
    public final String language;
    public final String director;
    public final String cast;
    public final String genre;
    public final String referer;
    public final int position;
    public final String userAgent;
    /**
     * Boxed values that onQualitiesFetched unboxes into int on the direct path, so a null here
     * throws NullPointerException there.
     */
    public final Integer startTime;
    public final Integer duration;
    public final float playbackRate;

    public QualityPickerCallback(MediaRemoveFragment.MediaRemoveHolder.QualityRequest owner, String title, String ignored, String quality, String server, Integer season, String subtitle, String language, String director, String cast, String genre, String referer, int position, String userAgent, Integer startTime, Integer duration, float playbackRate) {
        this.owner = owner;
        this.title = title;
        this.quality = quality;
        this.server = server;
        this.season = season;
        this.subtitle = subtitle;
        this.language = language;
        this.director = director;
        this.cast = cast;
        this.genre = genre;
        this.referer = referer;
        this.position = position;
        this.userAgent = userAgent;
        this.startTime = startTime;
        this.duration = duration;
        this.playbackRate = playbackRate;
    }

    @Override
    public void onQualitiesFetched(ArrayList<MediaLink> list, boolean z) {
        MediaRemoveFragment.MediaRemoveHolder holder = this.owner.parent;
        // True shows the picker; false skips it and plays the first link at once.
        if (z) {
            if (list != null) {
                // Labels keep list order, so the index chosen in the dialog matches the
                // MediaLink at that index.
                CharSequence[] labels = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    labels[i] = list.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(holder.outer.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                QualitySelectionListener selectionListener = new QualitySelectionListener(this, this.owner.media, this.title, "anime", this.quality, list, this.server, this.season, this.subtitle, this.language, this.director, this.cast, this.genre, this.referer, this.position, this.userAgent, this.startTime, this.duration, this.playbackRate);
                builder.setItems(labels, selectionListener);
                builder.show();
                return;
            }
            // With the flag set, a null list only shows a short "NULL" toast and opens no dialog.
            Toast.makeText(holder.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaRemoveFragment.MediaRemoveHolder.QualityRequest request = this.owner;
        MediaRemoveFragment fragment = request.parent.outer;
        String id = request.media.getId();
        String title = this.title;
        String quality = this.quality;
        // On this path the list must be non-null and non-empty, or get(0) throws before anything
        // is loaded.
        String url = list.get(0).url;
        String server = this.server;
        Integer season = this.season;
        String subtitle = this.subtitle;
        String language = this.language;
        String director = this.director;
        String cast = this.cast;
        String genre = this.genre;
        String referer = this.referer;
        Integer premium = this.owner.media.getPremium();
        int position = this.position;
        String userAgent = this.userAgent;
        int startTime = this.startTime;
        int duration = this.duration;
        MediaRemoveFragment.MediaRemoveHolder.QualityRequest request1 = this.owner;
        // The type is fixed to "anime" and the fragment's player tag is reused; the result is
        // stored on the fragment first because the next line loads fragment.selectedMedia rather
        // than a local.
        fragment.selectedMedia = MediaFactory.create(id, null, title, "anime", quality, url, server, null, season, subtitle, language, director, cast, genre, null, referer, premium, position, null, null, userAgent, startTime, duration, request1.parent.outer.playerTag, request1.media.getExtraInfo(), this.playbackRate);
        MediaRemoveFragment.MediaRemoveHolder holder1 = this.owner.parent;
        ((EasyPlexMainPlayer) holder1.outer.context).loadMedia(holder1.outer.selectedMedia);
    }

    @Override
    public void onError() {
        // A failed fetch only toasts "Error"; no dialog opens and nothing is loaded.
        Toast.makeText(this.owner.parent.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
