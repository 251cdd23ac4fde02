/*
 * Handles a pick in the quality dialog of a resolved movie. The picked index selects a MediaLink,
 * whose url is passed to MediaFactory.create with the stored title, type, quality, server,
 * subtitle, user agent and the media's id and premium flag. The result is stored on the owning
 * fragment and then loaded in the player activity.
 */
package qualities;

import android.content.DialogInterface;

import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import app.listeners.MediaRemoveFragment;
import app.listeners.QualityPickerCallback;
import factory.MediaFactory;
import links.MediaLink;

/** The picked quality of a resolved movie loads in the player, as QualityPickerCallback's single stream does. */
public class QualitySelectionListener implements DialogInterface.OnClickListener {
    public final QualityPickerCallback callback;
    public final Media media;
    public final String title;
    public final String type;
    public final String quality;
    public final ArrayList<MediaLink> links;
    public final String server;
    public final String subtitle;
    public final String userAgent;

    public QualitySelectionListener(QualityPickerCallback callback, Media media, String title, String type, String quality, ArrayList<MediaLink> links,
            String server, Integer season, String subtitle, String language, String director, String cast, String genre, String referer,
            int position, String userAgent, Integer startTime, Integer duration, float playbackRate) {
        this.callback = callback;
        this.media = media;
        this.title = title;
        this.type = type;
        this.quality = quality;
        this.links = links;
        this.server = server;
        this.subtitle = subtitle;
        this.userAgent = userAgent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The fragment is reached through the callback's owner and parent chain. Its context must
        // be the player activity, or the cast two lines down throws ClassCastException.
        MediaRemoveFragment fragment = callback.owner.parent.outer;
        // which is the dialog's item index and must lie within links; the second choice loads
        // links.get(1).url. selectedMedia is assigned first, so the fragment holds the same object
        // that loadMedia receives.
        fragment.selectedMedia = MediaFactory.create(media.getId(), null, title, type, quality, links.get(which).url, server, null, null, subtitle,
                null, null, null, null, null, null, media.getPremium(), 0, null, null, userAgent, null, null, fragment.playerTag, null, 0f);
        ((EasyPlexMainPlayer) fragment.context).loadMedia(fragment.selectedMedia);
    }
}
