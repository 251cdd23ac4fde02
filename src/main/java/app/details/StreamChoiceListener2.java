/*
 * Dialog-choice listener that takes the stream link the user picked from a list and routes its URL
 * to one of eight playback or download paths. Each constructor stores a holder in target, a Media
 * or AdConfig2 in item, a holder-specific extra, an index in position and a fixed type from 0 to
 * 7. onClick switches on type and casts those fields back to the types that constructor received.
 * The which argument from DialogInterface selects the MediaLink, while position keeps the index
 * the creator passed in. Branches 2, 3 and 5 check for a connected Cast session first, then the
 * external-player setting, and otherwise start playback directly.
 */
package app.details;

import servers.ServerListAdapter;
import servers.ServerListAdapter.ServerListHolder.ServerItemHolder;
import servers.ServerPlayerClickListener;
import sources.QualityHolder;
import sources.SourceHolder;
import controls.PlayerHolder;
import medialist.MediaListAdapter;
import medialist.MediaListAdapter.MediaListHolder.MediaListItemHolder;
import medialist.MediaPlayerClickListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.listeners.DialogClickListener;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.megaflix.R;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.moviedetails.MovieDetailsActivity;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;

import ads.AdConfig2;
import ads.AdPlacement;
import model.MediaFactory;
import links.EpisodeLink;
import links.MediaLink;

import java.util.ArrayList;
import java.util.List;

public final class StreamChoiceListener2 implements DialogInterface.OnClickListener {
    /**
     * Both fields are typed Object, so target (the creating holder) and item (its Media or
     * AdConfig2) have a real class that depends on type.
     */
    public final Object target, item;
    public final ArrayList links;
    /**
     * Holds an EpisodeLink (types 2, 3, 5), a String media type (type 4) or a List of placements
     * (types 0, 1, 6, 7).
     */
    public final Object extra;
    /**
     * The index chosen before this dialog, used as a video index, a placement index into extra or
     * passed through as is; it is separate from which.
     */
    public final int position;
    /**
     * Ranges over 0 to 7 and is fixed per constructor; it must agree with the class of target, or
     * the casts in onClick throw ClassCastException.
     */
    public final int type;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // type tells which holder created this listener; which is the chosen link
        switch (type) {
            // Example: built from a QualitySelectionCallback, a click with which 1 plays
            // links.get(1).url through callback.owner.playStreamUrl with the stored AdConfig2,
            // List and position.
            case 0: {
                QualitySelectionCallback callback = (QualitySelectionCallback) target;
                callback.owner.playStreamUrl((AdConfig2) item, ((MediaLink) links.get(which)).url, (List) extra, position);
                break;
            }
            case 1: {
                StreamQualityCallback callback = (StreamQualityCallback) target;
                callback.owner.playMediaUrl((AdConfig2) item, ((MediaLink) links.get(which)).url, (List) extra, position);
                break;
            }
            case 2: {
                MediaListItemHolder holder = (MediaListItemHolder) target;
                Media media = (Media) item;
                EpisodeLink episodeLink = (EpisodeLink) extra;
                // The session is looked up from the shared CastContext at click time, so a session
                // that connected after this listener was built is still found.
                CastSession session = CastContext.getSharedInstance(holder.holder.outer.context).getSessionManager().getCurrentCastSession();
                // A connected Cast session takes priority over both the external-player setting
                // and local playback.
                if (session != null && session.isConnected()) {
                    holder.holder.castStream(media, session, ((MediaLink) links.get(which)).url);
                } else if (holder.holder.outer.settingsManager.getSettings().getExternalPlayerMode() == 1) {
                    // let the user pick a player
                    Dialog dialog = new Dialog(holder.holder.outer.context);
                    // The no-title feature has to be requested before setContentView, or Android
                    // throws.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    // The dialog cannot be cancelled by back or an outside touch, so the bt_close
                    // listener wired below is how the user leaves without choosing.
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    // Starts from the current window attributes, then overrides them.
                    params.copyFrom(dialog.getWindow().getAttributes());
                    // Anchors the chooser to the bottom and stretches it across the full window in
                    // both directions.
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    // findViewById returns null if dialog_bottom_stream lacks any of these ids,
                    // and the setOnClickListener calls below would then throw
                    // NullPointerException.
                    LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
                    // All four options receive the same links and which, so each acts on the link
                    // picked in this list; the two MediaPlayerClickListener rows differ only in
                    // their last argument, 0 or 1.
                    vlc.setOnClickListener(new StreamPlayerClickListener(holder, links, which, media, episodeLink, dialog));
                    mxPlayer.setOnClickListener(new MediaPlayerClickListener(holder, links, which, media, dialog, 0));
                    webCast.setOnClickListener(new MediaPlayerClickListener(holder, links, which, media, dialog, 1));
                    // The StreamClickListener constructor for MediaListItemHolder takes which as
                    // its position and this listener's position as its choice, so the two indices
                    // trade names there.
                    easyplexPlayer.setOnClickListener(new StreamClickListener(holder, media, links, which, position, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    // The close button gets a DialogClickListener with code 22, while branch 5
                    // passes 12 for the same button.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 22));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else {
                    // For direct playback, the MediaLink at which supplies both URL and label, and
                    // position is passed through unchanged.
                    MediaListAdapter.MediaListHolder.startStream(holder.holder, media, ((MediaLink) links.get(which)).url, ((MediaLink) links.get(which)).label, position);
                }
                break;
            }
            case 3: {
                MovieDetailsActivity.MovieDetailsHolder holder = (MovieDetailsActivity.MovieDetailsHolder) target;
                Media media = (Media) item;
                EpisodeLink episodeLink = (EpisodeLink) extra;
                // Unlike branches 2 and 5, this reads the session stored on the activity instead
                // of asking CastContext at click time.
                Session session = holder.outer.castSession;
                if (session != null && session.isConnected()) {
                    holder.outer.castMovie(media, position, ((MediaLink) links.get(which)).url);
                } else if (holder.outer.settingsManager.getSettings().getExternalPlayerMode() == 1) {
                    // position indexes media.getVideos(), so it must be within that list's size,
                    // or get throws.
                    holder.outer.showPlayerChooser(media, position, ((MediaLink) links.get(which)).url, media.getVideos().get(position));
                } else {
                    MovieDetailsActivity activity = holder.outer;
                    // Plays using the activity's current selectedQuality and the EpisodeLink given
                    // at construction.
                    activity.startPlayer(media, position, activity.selectedQuality, ((MediaLink) links.get(which)).url, episodeLink);
                }
                break;
            }
            case 4: {
                PlayerHolder holder = (PlayerHolder) target;
                Media media = (Media) item;
                String mediaType = (String) extra;
                // Builds a new media model from the Media fields and the chosen URL. The id fills
                // both leading arguments, mediaType comes from extra and position is passed on.
                // Category, genre and server come from the running player. The model is stored on
                // the player before playMedia reads it back.
                holder.player.mediaModel = MediaFactory.create(String.valueOf(media.getId()), String.valueOf(media.getId()), mediaType, "0", media.getTitle(),
                        ((MediaLink) links.get(which)).url, media.getBackdropPath(), null, null, null, null, null, null, null, null, null, null,
                        position, null, media.getExternalId(), media.getPosterPath(), holder.player.getPlayerSource().currentCategory.value,
                        holder.player.getPlayerSource().currentGenre.value, holder.player.currentServer, null,
                        media.getMediaType());
                EasyPlexMainPlayer player = holder.player;
                player.playMedia(player.mediaModel);
                break;
            }
            case 5: {
                ServerItemHolder holder = (ServerItemHolder) target;
                Media media = (Media) item;
                EpisodeLink episodeLink = (EpisodeLink) extra;
                // Follows the same order as branch 2 (Cast first, chooser second, direct playback
                // last), but the cast call here takes no session argument.
                Session session = CastContext.getSharedInstance(holder.holder.outer.context).getSessionManager().getCurrentCastSession();
                if (session != null && session.isConnected()) {
                    holder.holder.castStream(media, ((MediaLink) links.get(which)).url);
                } else if (holder.holder.outer.settingsManager.getSettings().getExternalPlayerMode() == 1) {
                    // let the user pick a player
                    Dialog dialog = new Dialog(holder.holder.outer.context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(dialog.getWindow().getAttributes());
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
                    vlc.setOnClickListener(new StreamPlayerClickListener(holder, links, which, media, episodeLink, dialog));
                    // The two ServerPlayerClickListener rows differ only by their last argument, 1
                    // or 2.
                    mxPlayer.setOnClickListener(new ServerPlayerClickListener(holder, links, which, media, dialog, 1));
                    webCast.setOnClickListener(new ServerPlayerClickListener(holder, links, which, media, dialog, 2));
                    easyplexPlayer.setOnClickListener(new StreamClickListener(holder, media, links, which, position, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 12));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else if (session != null && session.isConnected()) {
                    holder.holder.castStream(media, ((MediaLink) links.get(which)).url);
                } else {
                    // position indexes media.getVideos() to pick the server string passed to
                    // startStream alongside the chosen URL.
                    ServerListAdapter.ServerListHolder.startStream(holder.holder, media, ((MediaLink) links.get(which)).url, media.getVideos().get(position).getServer());
                }
                break;
            }
            case 6: {
                SourceHolder holder = (SourceHolder) target;
                // position indexes the placement List held in extra; that element is cast to
                // AdPlacement and passed with the chosen URL to streamEpisode.
                holder.adapter.streamEpisode((AdConfig2) item, ((MediaLink) links.get(which)).url, (AdPlacement) ((List) extra).get(position));
                break;
            }
            // Reached only with type 7; it does the same lookup as branch 6, but the URL goes to
            // downloadEpisode instead of playback.
            default: {
                QualityHolder holder = (QualityHolder) target;
                holder.adapter.downloadEpisode((AdConfig2) item, ((MediaLink) links.get(which)).url, (AdPlacement) ((List) extra).get(position));
            }
        }
    }

    /**
     * Parameter order differs between constructors: most take position last, while the
     * MovieDetailsHolder one takes it third, so callers must match the exact signature.
     */
    public StreamChoiceListener2(ServerItemHolder serverItemHolder, Media media, ArrayList links, EpisodeLink episodeLink, int position) {
        type = 5;
        target = serverItemHolder;
        item = media;
        this.links = links;
        extra = episodeLink;
        this.position = position;
    }

    /**
     * The only constructor whose extra is a String, which branch 4 reads back as the media type.
     */
    public StreamChoiceListener2(PlayerHolder playerHolder, Media media, String mediaType, ArrayList links, int position) {
        type = 4;
        target = playerHolder;
        item = media;
        extra = mediaType;
        this.links = links;
        this.position = position;
    }

    public StreamChoiceListener2(SourceHolder sourceHolder, AdConfig2 adConfig2, ArrayList arrayList, List list, int position) {
        type = 6;
        target = sourceHolder;
        item = adConfig2;
        links = arrayList;
        extra = list;
        this.position = position;
    }

    public StreamChoiceListener2(QualityHolder qualityHolder, AdConfig2 adConfig2, ArrayList arrayList, List list, int position) {
        type = 7;
        target = qualityHolder;
        item = adConfig2;
        links = arrayList;
        extra = list;
        this.position = position;
    }

    public StreamChoiceListener2(MovieDetailsActivity.MovieDetailsHolder movieDetailsHolder, Media media, int position, ArrayList links, EpisodeLink episodeLink) {
        type = 3;
        target = movieDetailsHolder;
        item = media;
        this.position = position;
        this.links = links;
        extra = episodeLink;
    }

    public StreamChoiceListener2(QualitySelectionCallback qualitySelectionCallback, AdConfig2 adConfig2, ArrayList arrayList, List list, int position) {
        type = 0;
        target = qualitySelectionCallback;
        item = adConfig2;
        links = arrayList;
        extra = list;
        this.position = position;
    }

    public StreamChoiceListener2(StreamQualityCallback streamQualityCallback, AdConfig2 adConfig2, ArrayList arrayList, List list, int position) {
        type = 1;
        target = streamQualityCallback;
        item = adConfig2;
        links = arrayList;
        extra = list;
        this.position = position;
    }

    public StreamChoiceListener2(MediaListItemHolder mediaListItemHolder, Media media, ArrayList links, EpisodeLink episodeLink, int position) {
        type = 2;
        target = mediaListItemHolder;
        item = media;
        this.links = links;
        extra = episodeLink;
        this.position = position;
    }
}
