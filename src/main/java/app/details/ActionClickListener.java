/*
 * Routes one click to one of nine actions, chosen by the kind that the constructor sets. Each
 * constructor puts its arguments into five untyped slots, and onClick casts them back to the types
 * that kind expects, so what a slot means depends on kind. Most kinds pass a link or history
 * record, a media item and an episode to a playback or history routine on the owning screen, then
 * hide the dialog the click came from. Kind 3 instead switches the running player to another
 * server or subtitle. Kind 6 shows a rewarded ad and dismisses its dialog.
 */
package app.details;

import ads.AdConfig2;
import ads.AdPlacement;

import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import callbacks.SubtitleUnzipCallback;

import com.megaflix.R;
import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;
import com.megaflix.ui.seriedetails.SerieDetailsActivity;
import com.megaflix.ui.streaming.StreamingetailsActivity;
import com.megaflix.util.DownloadFileTask;


import utils.ColorConstants;

import history.HistoryItem;

import links.MediaLink;

import java.util.ArrayList;
import java.util.Objects;

import links.EpisodeLink;

import medialist.MediaListAdapter;

import models.MediaStream;

import playerservers.PlayerServerAdapter;

import rewarded.SerieRewardedAdController;

import servers.ServerListAdapter;

import subtitles.SubtitleTrack;

/**
 * All six fields are final, so an instance keeps the same action for its whole life.
 */
public final class ActionClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Only the streaming constructor sets kind 8, and it is the only value that reaches
        // default.
        switch (this.kind) {
            case 0: {
                AnimeDetailsActivity.AnimeDetailsHandler _action = (AnimeDetailsActivity.AnimeDetailsHandler) this.target;
                History itemHistory = (History) this.payload;
                HistoryItem history = (HistoryItem) this.extra;
                Media item = (Media) this.media;
                Dialog shownDialog = (Dialog) this.dialog;

                // Passes the handler's owning activity, both history records and the media item to
                // the activity's static handler; the dialog is hidden only after that call
                // returns.
                AnimeDetailsActivity.onHistorySelected(_action.owner, itemHistory, history, item);

                // hide() takes the dialog off screen but keeps the Dialog object, unlike the
                // dismiss() used for kind 6.
                shownDialog.hide();
                break;
            }
            case 1: {
                MediaListAdapter.MediaListHolder _action = (MediaListAdapter.MediaListHolder) this.target;
                String link = (String) this.payload;
                Media item = (Media) this.media;
                EpisodeLink episode = (EpisodeLink) this.extra;
                Dialog shownDialog = (Dialog) this.dialog;

                // The stored link string is played as given, while kinds 2 and 5 take the first
                // entry of a link list.
                ColorConstants.startPlayer(_action.owner.context, link, item, episode);

                shownDialog.hide();
                break;
            }
            case 2: {
                MediaListAdapter.MediaListHolder.MediaListItemHolder _action =
                        (MediaListAdapter.MediaListHolder.MediaListItemHolder) this.target;
                ArrayList hostsLinks = (ArrayList) this.payload;
                Media item = (Media) this.media;
                EpisodeLink episode = (EpisodeLink) this.extra;
                Dialog shownDialog = (Dialog) this.dialog;

                // Only the first link is used; an empty list makes get(0) throw
                // IndexOutOfBoundsException before the dialog is hidden.
                ColorConstants.startPlayer(_action.holder.owner.context, ((MediaLink) hostsLinks.get(0)).url, item, episode);

                shownDialog.hide();
                break;
            }
            case 3: {
                PlayerServerAdapter.PlayerListener _action = (PlayerServerAdapter.PlayerListener) this.target;
                SubtitleTrack track = (SubtitleTrack) this.payload;
                // In this kind all three remaining slots hold strings: extra is the stream link,
                // media is the server name, and dialog is a URI string, not a Dialog.
                String link = (String) this.extra;
                String server = (String) this.media;
                String uri = (String) this.dialog;
                // Throws NullPointerException before any work if the listener is null; the adapter
                // it owns supplies the context and player used below.
                Objects.requireNonNull(_action);
                PlayerServerAdapter adapter = _action.owner;

                // There are three paths. A type 1 track downloads subtitles. A non-null link with
                // media type "0" rebuilds the stream without episode fields. Every other case,
                // including a null link, rebuilds it with episode fields read from the controller.
                if (track.getType() == 1) {
                    // Zipped subtitles are downloaded first; once they are loaded, the link plays on.
                    new DownloadFileTask(adapter.context.getExternalFilesDir(Environment.getDataDirectory()
                            .getAbsolutePath()) + "/subs.zip", new SubtitleUnzipCallback(_action, link, server))
                            .execute(new String[]{track.getUrl()});
                    // The toast text is "The " followed by the track language and the resource
                    // string; for example, language "English" yields "The English" followed
                    // directly by that text.
                    Toast.makeText(adapter.context, "The " + track.getLanguage() + adapter.context.getString(R.string.ready_5sec),
                            Toast.LENGTH_LONG).show();
                    // Turns the loading state on while the download runs; nothing in this branch
                    // turns it off.
                    adapter.player.setLoading(true);
                } else if (((EasyPlexMainPlayer) adapter.context).getController().getMediaType().equals("0")
                        && link != null) {
                    EasyPlexMainPlayer player = (EasyPlexMainPlayer) adapter.context;
                    String mediaId = player.getController().getMediaId();
                    String mediaType = player.getController().getMediaType();
                    String poster = player.getController().getMediaPoster();
                    String voteAverage = String.valueOf(player.getController().getMediaVoteAverage());
                    String backdrop = player.getController().getMediaBackdrop();
                    String premium = String.valueOf(player.getController().getMediaPremium());
                    // The URI string is parsed, resolved against the context, and turned back into
                    // text with String.valueOf before it goes into the stream.
                    String uriValue = String.valueOf(ColorConstants.resolveUri(adapter.context, Uri.parse(uri)));
                    Integer duration = player.getController().getMediaDuration();
                    Objects.requireNonNull(player.getController());
                    // All episode-specific arguments are null, the argument after duration is 0,
                    // and the chosen link follows it. Header, user agent, DRM values, video URL
                    // and streaming link are copied from the current controller.
                    adapter.mediaStream = MediaStream.create(mediaId, player.getController().getMediaName(), poster, mediaType, backdrop, premium, voteAverage,
                            uriValue, null, null, null, null, null, null, null, null,
                            duration, 0, link, player.getController().getMediaHeader(),
                            player.getController().getMediaUserAgent(),
                            player.getController().drmUrl.get(),
                            player.getController().drmUuid.get(),
                            player.getController().getMediaVideoUrl(), null,
                            player.getController().streamingLink.get());
                    ((EasyPlexMainPlayer) adapter.context).playMedia(adapter.mediaStream);
                    // Throws NullPointerException if the controller has no subtitle handler, which
                    // happens only after playMedia has already started the new stream.
                    Objects.requireNonNull(player.getController().subtitleHandler);
                    adapter.player.setLoading(true);
                    // Stores the chosen server name on the controller once the new stream has been
                    // handed to the player.
                    player.getController().serverName.set(server);
                } else {
                    EasyPlexMainPlayer player = (EasyPlexMainPlayer) adapter.context;
                    String mediaId = player.getController().getMediaId();
                    String mediaName = player.getController().getMediaName();
                    String mediaType = player.getController().getMediaType();
                    String poster = player.getController().getMediaPoster();
                    String voteAverage = String.valueOf(player.getController().getMediaVoteAverage());
                    String backdrop = player.getController().getMediaBackdrop();
                    String premium = String.valueOf(player.getController().getMediaPremium());
                    String uriValue = String.valueOf(ColorConstants.resolveUri(adapter.context, Uri.parse(uri)));
                    // Integer.parseInt throws NumberFormatException if the controller's episode
                    // number is null or not numeric, before any stream is built.
                    Integer episodeNumber = Integer.parseInt(player.getController().getEpisodeNumber());
                    String seasonId = player.getController().getSeasonId();
                    String episodeName = player.getController().getEpisodeName();
                    String serieName = player.getController().getSerieName();
                    // The episode name and, two lines below, the season id are read a second time
                    // so that the same values fill both the episode and current-episode arguments.
                    String currentEpisodeName = player.getController().getEpisodeName();
                    Integer episodePosition = player.getController().episodePosition.get();
                    String currentSeasonId = player.getController().getSeasonId();
                    Integer duration = player.getController().getMediaDuration();
                    Objects.requireNonNull(player.getController());
                    // Unlike the media-type "0" branch, this one passes the episode number, id,
                    // season, names, position and episode overview.
                    adapter.mediaStream = MediaStream.create(mediaId, mediaName, poster, mediaType, backdrop, premium, voteAverage,
                            uriValue, episodeNumber, player.getController().getEpisodeId(), seasonId, episodeName, serieName, currentEpisodeName,
                            episodePosition, currentSeasonId, duration, 0, link,
                            player.getController().getMediaHeader(),
                            player.getController().getMediaUserAgent(),
                            player.getController().drmUrl.get(),
                            player.getController().drmUuid.get(),
                            player.getController().getMediaVideoUrl(),
                            player.getController().getEpisodeOverview(),
                            player.getController().streamingLink.get());
                    ((EasyPlexMainPlayer) adapter.context).playMedia(adapter.mediaStream);
                    Objects.requireNonNull(player.getController().subtitleHandler);
                    adapter.player.setLoading(true);
                    player.getController().serverName.set(server);
                }
                break;
            }
            case 4: {
                ServerListAdapter.ServerListHolder _action = (ServerListAdapter.ServerListHolder) this.target;
                String link = (String) this.payload;
                Media item = (Media) this.media;
                EpisodeLink episode = (EpisodeLink) this.extra;
                Dialog shownDialog = (Dialog) this.dialog;

                ColorConstants.startPlayer(_action.owner.context, link, item, episode);

                shownDialog.hide();
                break;
            }
            case 5: {
                ServerListAdapter.ServerListHolder.ServerItemHolder _action =
                        (ServerListAdapter.ServerListHolder.ServerItemHolder) this.target;
                ArrayList hostsLinks = (ArrayList) this.payload;
                Media item = (Media) this.media;
                EpisodeLink episode = (EpisodeLink) this.extra;
                Dialog shownDialog = (Dialog) this.dialog;

                // Same rule as kind 2: only the first link is played, and an empty list throws
                // before the dialog is hidden.
                ColorConstants.startPlayer(_action.holder.owner.context, ((MediaLink) hostsLinks.get(0)).url, item, episode);

                shownDialog.hide();
                break;
            }
            case 6: {
                SerieRewardedAdController _action = (SerieRewardedAdController) this.target;
                AdConfig2 adConfig2 = (AdConfig2) this.payload;
                String s = (String) this.extra;
                AdPlacement placement = (AdPlacement) this.media;
                Dialog shownDialog = (Dialog) this.dialog;

                // Shows the rewarded ad for the stored config, string and placement, then
                // dismisses the dialog.
                _action.showRewardedAd(adConfig2, s, placement);

                shownDialog.dismiss();
                break;
            }
            case 7: {
                SerieDetailsActivity.SerieDetailsHandler _action = (SerieDetailsActivity.SerieDetailsHandler) this.target;
                History itemHistory = (History) this.payload;
                HistoryItem history = (HistoryItem) this.extra;
                Media item = (Media) this.media;
                Dialog shownDialog = (Dialog) this.dialog;

                SerieDetailsActivity.onHistorySelected(_action.owner, itemHistory, history, item);

                shownDialog.hide();
                break;
            }
            default: {
                StreamingetailsActivity _action = (StreamingetailsActivity) this.target;
                Media item = (Media) this.media;
                String url = (String) this.payload;
                EpisodeLink episode = (EpisodeLink) this.extra;
                Dialog shownDialog = (Dialog) this.dialog;

                // The same episode link is passed as both of the last two arguments.
                _action.startStreaming(item, url, episode, episode);

                shownDialog.hide();
                break;
            }
        }
    }

    /**
     * Kind 2 plays the first link in arrayList for the item and episode.
     */
    public ActionClickListener(MediaListAdapter.MediaListHolder.MediaListItemHolder mediaListItemHolder, ArrayList<MediaLink> arrayList, Media item, EpisodeLink episodeLink, Dialog dialog) {
        this.kind = 2;
        this.target = mediaListItemHolder;
        this.payload = arrayList;
        this.media = item;
        this.extra = episodeLink;
        this.dialog = dialog;
    }

    /**
     * Kind 1 plays str directly.
     */
    public ActionClickListener(MediaListAdapter.MediaListHolder mediaListHolder, String str, Media item, EpisodeLink episodeLink, Dialog dialog) {
        this.kind = 1;
        this.target = mediaListHolder;
        this.payload = str;
        this.media = item;
        this.extra = episodeLink;
        this.dialog = dialog;
    }

    /**
     * Kind 5 is the server-list counterpart of kind 2.
     */
    public ActionClickListener(ServerListAdapter.ServerListHolder.ServerItemHolder serverItemHolder, ArrayList<MediaLink> arrayList, Media item, EpisodeLink episodeLink, Dialog dialog) {
        this.kind = 5;
        this.target = serverItemHolder;
        this.payload = arrayList;
        this.media = item;
        this.extra = episodeLink;
        this.dialog = dialog;
    }

    /**
     * Kind 4 is the server-list counterpart of kind 1.
     */
    public ActionClickListener(ServerListAdapter.ServerListHolder serverListHolder, String str, Media item, EpisodeLink episodeLink, Dialog dialog) {
        this.kind = 4;
        this.target = serverListHolder;
        this.payload = str;
        this.media = item;
        this.extra = episodeLink;
        this.dialog = dialog;
    }

    /**
     * Kind 0: the History record goes to payload and the HistoryItem to extra, the order onClick
     * reads them back in.
     */
    public ActionClickListener(AnimeDetailsActivity.AnimeDetailsHandler history, History history2, HistoryItem historyItem, Media item, Dialog dialog) {
        this.kind = 0;
        this.target = history;
        this.payload = history2;
        this.extra = historyItem;
        this.media = item;
        this.dialog = dialog;
    }

    /**
     * Kind 7 is the series-screen counterpart of kind 0.
     */
    public ActionClickListener(SerieDetailsActivity.SerieDetailsHandler history, History history2, HistoryItem historyItem, Media item, Dialog dialog) {
        this.kind = 7;
        this.target = history;
        this.payload = history2;
        this.extra = historyItem;
        this.media = item;
        this.dialog = dialog;
    }

    /**
     * Kind 3 takes no Dialog: str is the link, str2 the server name, and str3 the URI string that
     * ends up in the dialog slot.
     */
    public ActionClickListener(PlayerServerAdapter.PlayerListener playerListener, SubtitleTrack subtitleTrack, String str, String str2, String str3) {
        this.kind = 3;
        this.target = playerListener;
        this.payload = subtitleTrack;
        this.extra = str;
        this.media = str2;
        this.dialog = str3;
    }

    /**
     * Kind 6 stores the placement in the media slot.
     */
    public ActionClickListener(SerieRewardedAdController serieRewardedAdController, AdConfig2 adConfig2, String str, AdPlacement placement, Dialog dialog) {
        this.kind = 6;
        this.target = serieRewardedAdController;
        this.payload = adConfig2;
        this.extra = str;
        this.media = placement;
        this.dialog = dialog;
    }

    public ActionClickListener(StreamingetailsActivity streamingetailsActivity, Media item, String str, EpisodeLink episodeLink, Dialog dialog) {
        this.kind = 8;
        this.target = streamingetailsActivity;
        this.media = item;
        this.payload = str;
        this.extra = episodeLink;
        this.dialog = dialog;
    }

    /**
     * Fixed by whichever constructor ran, and read only by the switch in onClick.
     */
    public final int kind;
    /**
     * The receiver of the action: a screen handler, list holder, player listener, ad controller or
     * activity, depending on kind.
     */
    public final Object target;
    /**
     * These four slots are typed only by kind. onClick casts each one back, so storing any other
     * type would throw ClassCastException at click time rather than at construction.
     */
    public final Object payload;
    public final Object media;
    public final Object extra;
    public final Object dialog;
}
