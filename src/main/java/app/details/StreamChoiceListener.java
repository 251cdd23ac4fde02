/*
 * Handles a pick in a list dialog, where which is the picked position, and routes it by kind to
 * one of eight flows: anime, series and stream-selector video sources, trailer links, a stream
 * group's links, cast items, or applying saved track choices to an ExoPlayer track selector. Each
 * constructor packs its four arguments into the shared Object fields target, data, history and
 * payload, and onClick casts them back by kind, so a field's real type depends on which
 * constructor ran. Video flows test the picked source's flags, such as embed and resolvable, in a
 * fixed order: resolvable links go through a fresh GenreListAdapter whose listener receives the
 * result, and the rest play directly or offer a bottom sheet of players when the external-player
 * setting is 1. Several flows write static fields in PlaybackConfig and GenreListAdapter.
 */
package app.details;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.listeners.DialogClickListener;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.common.images.WebImage;
import com.megaflix.R;
import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.animes.AnimeDetailsActivity.AnimeDetailsHandler;
import com.megaflix.ui.animes.AnimeResolveListener;
import com.megaflix.ui.player.activities.EasyPlexMainPlayer;
import com.megaflix.ui.player.activities.EmbedActivity;
import com.megaflix.ui.seriedetails.SerieDetailsActivity;
import com.megaflix.ui.seriedetails.SerieDetailsActivity.SerieDetailsHandler;
import com.megaflix.ui.seriedetails.SerieResolveListener;
import com.megaflix.ui.trailer.TrailerPreviewActivity;

import dialogs.DialogItemClickListener;
import streams.ButtonClickListener;
import streams.ResolveListener;
import streams.SourceClickListener;
import streams.StreamGroup;
import streams.StreamSelector;
import streams.StreamSelector.StreamAdapter.CastItemClick;
import streams.StreamSelector.StreamAdapter.StreamItemClick;

import config.PlaybackConfig;
import tracks.TrackState;

import app.adapters.GenreListAdapter;
import history.HistoryItem;
import links.MediaLink;
import builders.MediaFactory;
import playback.PlayerClickListener;
import playback.WebCastClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class StreamChoiceListener implements DialogInterface.OnClickListener {
    // Selects which of the constructors below built this listener.
    public final int kind;

    /**
     * The object each flow acts through: a handler, callback, click source or the initial track
     * parameters; its type follows kind.
     */
    public final Object target;

    /**
     * Per kind: the item response (0, 2, 7), mapped track info (1), YouTube string (3, 4), cast
     * session (5) or link list (6).
     */
    public final Object data;

    /**
     * Per kind: the History entry (0, 2, 5, 6, 7), the track state (1) or the link list (3, 4).
     */
    public final Object history;

    /**
     * Per kind: Media (0, 2, 5, 6), the track selector (1), a region or server string (3, 4) or
     * the provider string (7).
     */
    public final Object payload;

    /**
     * Kind 1: copies the initial parameters, lays the saved per-renderer state over them and
     * pushes the result to the selector.
     */
    public StreamChoiceListener(DefaultTrackSelector.Parameters initialParameters, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackState state, DefaultTrackSelector trackSelector) {
        kind = 1;
        target = initialParameters;
        data = mappedTrackInfo;
        history = state;
        payload = trackSelector;
    }

    /**
     * Kind 0: the pick indexes the videos of the anime response's first item.
     */
    public StreamChoiceListener(AnimeDetailsHandler animeDetailsHandler, HistoryItem response, History entry, Media media) {
        kind = 0;
        target = animeDetailsHandler;
        data = response;
        history = entry;
        payload = media;
    }

    /**
     * Kind 2: same shape as kind 0 but for series, with embed and cast checks added before
     * playback.
     */
    public StreamChoiceListener(SerieDetailsHandler serieDetailsHandler, HistoryItem response, History entry, Media media) {
        kind = 2;
        target = serieDetailsHandler;
        data = response;
        history = entry;
        payload = media;
    }

    /**
     * Kind 3: plays the picked trailer link in the in-app player and leaves the preview activity
     * open.
     */
    public StreamChoiceListener(TrailerPreviewActivity.ResolveCallback activity, String youtube, ArrayList links, String region) {
        kind = 3;
        target = activity;
        data = youtube;
        history = links;
        payload = region;
    }

    /**
     * Kind 4: like kind 3, but also finishes the preview activity once the player is started.
     */
    public StreamChoiceListener(TrailerPreviewActivity.FinishingResolveCallback activity, String youtube, ArrayList links, String region) {
        kind = 4;
        target = activity;
        data = youtube;
        history = links;
        payload = region;
    }

    /**
     * Kind 5: here the Media object itself holds the videos list, and data carries the cast
     * session handed on to the resolver.
     */
    public StreamChoiceListener(StreamItemClick streamItemClick, Media media, CastSession castSession, History entry) {
        kind = 5;
        target = streamItemClick;
        payload = media;
        data = castSession;
        history = entry;
    }

    /**
     * Kind 7, handled by the default branch; every constructor sets kind to a value from 0 to 7,
     * so that branch only ever receives 7.
     */
    public StreamChoiceListener(CastItemClick castItemClick, HistoryItem response, String provider, History entry) {
        kind = 7;
        target = castItemClick;
        data = response;
        payload = provider;
        history = entry;
    }

    /**
     * Kind 6: which indexes this link list, not the media's videos.
     */
    public StreamChoiceListener(StreamGroup streamGroup, Media media, History entry, ArrayList links) {
        kind = 6;
        target = streamGroup;
        payload = media;
        history = entry;
        data = links;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Holds the series activity's cast session for the connected check in case 2.
        Session session;
        // which is used directly as a list index in every video and link flow, so an out-of-range
        // value throws IndexOutOfBoundsException from get.
        switch (kind) {
            case 0:
                AnimeDetailsHandler animeDetailsHandler = (AnimeDetailsHandler)target;
                HistoryItem response = (HistoryItem)data;
                History entry = (History)history;
                Media localMedia = (Media)payload;

                Objects.requireNonNull(animeDetailsHandler);
                // The anime flow has no embed check: a resolvable source (flag 1) is resolved
                // first, otherwise the external-player setting chooses between the bottom sheet
                // and direct playback.
                if (response.getItems().get(0).getVideos().get(which).getResolvable() == 1) {
                    // A new adapter replaces any earlier one on the activity, and its listener is
                    // assigned before resolve is called, so it is in place when the adapter
                    // reports back.
                    animeDetailsHandler.activity.genreListAdapter = new GenreListAdapter(animeDetailsHandler.activity);
                    GenreListAdapter adapter = animeDetailsHandler.activity.genreListAdapter;
                    adapter.listener = new AnimeResolveListener(animeDetailsHandler, entry, response, localMedia);
                    adapter.resolve(response.getItems().get(0).getVideos().get(which).getLink());
                } else if (animeDetailsHandler.activity.settingsManager.getSettings().getExternalPlayer() == 1) {
                    // Bottom sheet offering VLC, MX Player or the in-app player for the same
                    // source.
                    final Dialog dialog2 = new Dialog(animeDetailsHandler.activity);
                    // The no-title feature has to be requested before setContentView, or the
                    // platform throws.
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2.setContentView(R.layout.dialog_bottom_stream);
                    // Not cancelable, so the back key and outside touches leave it open; the
                    // bt_close handler wired below is what closes it without a pick.
                    dialog2.setCancelable(false);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Starts from the window's current attributes, then anchors to the bottom and
                    // fills width and height; the result is applied once the dialog is showing.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog2.getWindow().getAttributes());
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

                    LinearLayout vlcVideo = dialog2.findViewById(R.id.vlc);
                    LinearLayout mx = dialog2.findViewById(R.id.mxPlayer);
                    LinearLayout easyPlex = dialog2.findViewById(R.id.easyplexPlayer);
                    // Types 0 and 1 select VLC and MX Player in PlayerAppClickListener; both
                    // receive the same which, so the external app plays this exact source.
                    vlcVideo.setOnClickListener(new PlayerAppClickListener(animeDetailsHandler, response, which, dialog2, 0));
                    mx.setOnClickListener(new PlayerAppClickListener(animeDetailsHandler, response, which, dialog2, 1));
                    // The in-app choice also gets the history entry and Media, which the
                    // external-player listeners don't take.
                    easyPlex.setOnClickListener(new ActionClickListener(animeDetailsHandler, entry, response, localMedia, dialog2));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams);
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog2, 3));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams);
                } else {
                    // Setting other than 1: plays in-app at once without asking.
                    AnimeDetailsActivity.startStream(animeDetailsHandler.activity, entry, response, localMedia);
                }
                return;
            case 1:
                DefaultTrackSelector.Parameters initialParameters = (DefaultTrackSelector.Parameters)target;
                MappingTrackSelector.MappedTrackInfo mappedTrackInfo = (MappingTrackSelector.MappedTrackInfo)data;
                TrackState state = (TrackState)history;
                DefaultTrackSelector trackSelector = (DefaultTrackSelector)payload;

                // buildUpon works on a copy, so the selector's live parameters change only at
                // setParameters below.
                DefaultTrackSelector.ParametersBuilder builder = initialParameters.buildUpon();
                for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
                    // Overrides are cleared first so none left from earlier choices survive on a
                    // renderer whose saved state has no override.
                    builder.clearSelectionOverrides(rendererIndex);
                    TrackState.RendererState rendererState = state.rendererStates.get(rendererIndex);
                    // A renderer with no saved state (a null entry) stays enabled.
                    builder.setRendererDisabled(rendererIndex, rendererState != null && rendererState.disabled);
                    TrackState.RendererState overrideState = state.rendererStates.get(rendererIndex);
                    List<DefaultTrackSelector.SelectionOverride> overrides = overrideState == null ? Collections.emptyList() : overrideState.overrides;
                    // Only the first saved override is applied. Example: 3 renderers, state only
                    // for renderer 1 with overrides [a, b] → renderers 0 and 2 end enabled with no
                    // override, and renderer 1 is overridden with a.
                    if (!overrides.isEmpty()) {
                        builder.setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex), overrides.get(0));
                    }
                }

                trackSelector.setParameters(builder);
                return;
            case 2:
                SerieDetailsHandler serieDetailsHandler = (SerieDetailsHandler)target;
                HistoryItem response1 = (HistoryItem)data;
                History history1 = (History)history;
                Media media1 = (Media)payload;

                Objects.requireNonNull(serieDetailsHandler);
                // Checks run in order: a source flagged both embed and resolvable opens
                // EmbedActivity and is never resolved, and casting or the player sheet is reached
                // only for sources that are neither.
                if (response1.getItems().get(0).getVideos().get(which).getEmbed() == 1) {
                    Intent i = new Intent(serieDetailsHandler.activity, EmbedActivity.class);
                    i.putExtra("link", response1.getItems().get(0).getVideos().get(which).getLink());
                    serieDetailsHandler.activity.startActivity(i);
                } else if (response1.getItems().get(0).getVideos().get(which).getResolvable() == 1) {
                    serieDetailsHandler.activity.genreListAdapter = new GenreListAdapter(serieDetailsHandler.activity);
                    GenreListAdapter adapter = serieDetailsHandler.activity.genreListAdapter;
                    adapter.listener = new SerieResolveListener(serieDetailsHandler, response1, history1, media1);
                    adapter.resolve(response1.getItems().get(0).getVideos().get(which).getLink());
                } else if (((session = serieDetailsHandler.activity.castSession) != null && session.isConnected())) {
                    serieDetailsHandler.startCast(response1, response1.getItems().get(0).getVideos().get(which).getLink());
                } else {
                    if (serieDetailsHandler.activity.settingsManager.getSettings().getExternalPlayer() == 1) {
                        final Dialog dialog1 = new Dialog(serieDetailsHandler.activity);
                        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog1.setContentView(R.layout.dialog_bottom_stream);
                        dialog1.setCancelable(false);
                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams layoutParams1 = new WindowManager.LayoutParams();
                        layoutParams1.copyFrom(dialog1.getWindow().getAttributes());
                        layoutParams1.gravity = Gravity.BOTTOM;
                        layoutParams1.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams1.height = WindowManager.LayoutParams.MATCH_PARENT;

                        LinearLayout vlcVideo1 = dialog1.findViewById(R.id.vlc);
                        LinearLayout mx1 = dialog1.findViewById(R.id.mxPlayer);
                        LinearLayout easyPlex1 = dialog1.findViewById(R.id.easyplexPlayer);
                        // The same sheet layout as the anime flow, wired to the series-side
                        // listeners with the same source index.
                        vlcVideo1.setOnClickListener(new DialogItemClickListener(serieDetailsHandler, response1, which, dialog1, 0));
                        mx1.setOnClickListener(new DialogItemClickListener(serieDetailsHandler, response1, which, dialog1, 1));
                        easyPlex1.setOnClickListener(new ActionClickListener(serieDetailsHandler, history1, response1, media1, dialog1));
                        dialog1.show();
                        dialog1.getWindow().setAttributes(layoutParams1);
                        dialog1.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog1, 26));
                        dialog1.show();
                        dialog1.getWindow().setAttributes(layoutParams1);
                    } else {
                        // Setting other than 1: the series activity starts the stream directly.
                        SerieDetailsActivity.startStream(serieDetailsHandler.activity, history1, response1, media1);
                    }
                }
                return;

            case 3:
                TrailerPreviewActivity.ResolveCallback resolveCallback = (TrailerPreviewActivity.ResolveCallback)target;
                String youtube2 = (String)data;
                ArrayList links1 = (ArrayList)history;
                String region2 = (String)payload;

                Objects.requireNonNull(resolveCallback);
                Intent i2 = new Intent(resolveCallback.activity, EasyPlexMainPlayer.class);
                // MediaFactory.create receives type "4", the "trailer" label, the YouTube string,
                // the picked link's url and the region, with null or zero for the rest; the list
                // element must be a MediaLink or the cast throws.
                i2.putExtra("easyplex_media_key", MediaFactory.create("4", null, null, "trailer", youtube2, ((MediaLink) links1.get(which)).url, region2, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, null, null, 0.0F));
                resolveCallback.activity.startActivity(i2);
                return;

            case 4:
                TrailerPreviewActivity.FinishingResolveCallback finishingCallback = (TrailerPreviewActivity.FinishingResolveCallback)target;
                String youtube3 = (String)data;
                ArrayList links2 = (ArrayList)history;
                String server = (String)payload;

                Objects.requireNonNull(finishingCallback);
                Intent intent = new Intent(finishingCallback.activity, EasyPlexMainPlayer.class);
                intent.putExtra("easyplex_media_key", MediaFactory.create("4", null, null, "trailer", youtube3, ((MediaLink) links2.get(which)).url, server, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, null, null, 0.0F));
                finishingCallback.activity.startActivity(intent);
                // finish() removes the preview from the back stack, so leaving the player does not
                // return to it.
                finishingCallback.activity.finish();
                return;
            case 5:
                StreamItemClick streamItemClick1 = (StreamItemClick)target;
                Media media4 = (Media)payload;
                CastSession castSession1 = (CastSession)data;
                History history2 = (History)history;

                Objects.requireNonNull(streamItemClick1);
                // Header and user agent go into static PlaybackConfig fields only when the source
                // sets a non-empty value; otherwise values left by an earlier pick stay in place.
                if (media4.getVideos().get(which).getHeader() != null && !media4.getVideos().get(which).getHeader().isEmpty()) {
                    PlaybackConfig.header = media4.getVideos().get(which).getHeader();
                }
                if (media4.getVideos().get(which).getUserAgent() != null && !media4.getVideos().get(which).getUserAgent().isEmpty()) {
                    PlaybackConfig.userAgent = media4.getVideos().get(which).getUserAgent();
                }

                // Same embed-then-resolvable order as the series flow; anything else starts the
                // stream through the adapter.
                if (media4.getVideos().get(which).getEmbed() == 1) {
                    Intent i3 = new Intent(streamItemClick1.adapter.selector.context, EmbedActivity.class);
                    i3.putExtra("link", media4.getVideos().get(which).getLink());
                    streamItemClick1.adapter.selector.context.startActivity(i3);
                } else if (media4.getVideos().get(which).getResolvable() == 1) {
                    // The resolver user agent is a static GenreListAdapter field, set through the
                    // class, and only replaced when the settings hold a non-empty value.
                    streamItemClick1.adapter.selector.genreListAdapter = new GenreListAdapter(streamItemClick1.adapter.selector.context);
                    if (streamItemClick1.adapter.selector.settingsManager.getSettings().getResolverUserAgent() != null && !streamItemClick1.adapter.selector.settingsManager.getSettings().getResolverUserAgent().isEmpty()) {
                        GenreListAdapter listAdapter = streamItemClick1.adapter.selector.genreListAdapter;
                        String userAgent = streamItemClick1.adapter.selector.settingsManager.getSettings().getResolverUserAgent();
                        Objects.requireNonNull(listAdapter);
                        GenreListAdapter.userAgent = userAgent;
                    }

                    GenreListAdapter adapter = streamItemClick1.adapter.selector.genreListAdapter;
                    // The provider is copied from PlaybackConfig into the adapter's static field
                    // before resolving starts.
                    String provider = PlaybackConfig.provider;
                    Objects.requireNonNull(adapter);
                    GenreListAdapter.provider = provider;
                    // ResolveListener gets the cast session, media, index and history so it can
                    // carry on with this same source once the link is resolved.
                    adapter.listener = new ResolveListener(streamItemClick1, castSession1, media4, which, history2);
                    adapter.resolve(media4.getVideos().get(which).getLink());
                } else {
                    StreamSelector.StreamAdapter.startMediaStream(streamItemClick1.adapter, media4, which, history2, media4.getVideos().get(which).getLink());
                }
                // Only this flow dismisses the list dialog itself, after whichever of the three
                // branches ran.
                dialog.dismiss();
                return;
            case 6:
                StreamGroup streamGroup3 = (StreamGroup)target;
                Media media5 = (Media)payload;
                History history3 = (History)history;
                ArrayList links3 = (ArrayList)data;

                // Passes video index 0 while the URL comes from the picked link: with which 2,
                // links[2].url is played and 0 is given as the source position.
                StreamSelector.StreamAdapter.startMediaStream(streamGroup3.itemClick.adapter, media5, 0, history3, ((MediaLink) links3.get(which)).url);
                return;
            default:
                CastItemClick castItemClick = (CastItemClick)target;
                HistoryItem response2 = (HistoryItem)data;
                String provider2 = (String)payload;
                History history4 = (History)history;

                Objects.requireNonNull(castItemClick);
                // Same header and user agent handling as kind 5.
                if (response2.getItems().get(0).getVideos().get(which).getHeader() != null && !response2.getItems().get(0).getVideos().get(which).getHeader().isEmpty()) {
                    PlaybackConfig.header = response2.getItems().get(0).getVideos().get(which).getHeader();
                }
                if (response2.getItems().get(0).getVideos().get(which).getUserAgent() != null && !response2.getItems().get(0).getVideos().get(which).getUserAgent().isEmpty()) {
                    PlaybackConfig.userAgent = response2.getItems().get(0).getVideos().get(which).getUserAgent();
                }

                // The session is read from the shared CastContext at click time, not from a stored
                // field.
                Session castSession2 = CastContext.getSharedInstance(castItemClick.adapter.selector.context).getSessionManager().getCurrentSession();
                // With no connected session the source is handled locally in the order embed,
                // resolvable, player sheet, direct episode playback; a connected session skips all
                // of these and casts.
                if ((castSession2 == null) || (!castSession2.isConnected())) {
                    if (response2.getItems().get(0).getVideos().get(which).getEmbed() == 1) {
                        // Embedded sources are opened through the adapter instead of starting
                        // EmbedActivity here.
                        StreamSelector.StreamAdapter.openEmbed(castItemClick.adapter, response2.getItems().get(0).getVideos().get(which).getLink());
                    } else if (response2.getItems().get(0).getVideos().get(which).getResolvable() == 1) {
                        castItemClick.adapter.selector.genreListAdapter = new GenreListAdapter(castItemClick.adapter.selector.context);
                        if (castItemClick.adapter.selector.settingsManager.getSettings().getResolverUserAgent() != null && !castItemClick.adapter.selector.settingsManager.getSettings().getResolverUserAgent().isEmpty()) {
                            GenreListAdapter listAdapter = castItemClick.adapter.selector.genreListAdapter;
                            String userAgent1 = castItemClick.adapter.selector.settingsManager.getSettings().getResolverUserAgent();
                            Objects.requireNonNull(listAdapter);
                            GenreListAdapter.userAgent = userAgent1;
                        }

                        GenreListAdapter adapter = castItemClick.adapter.selector.genreListAdapter;
                        String user = PlaybackConfig.provider;
                        Objects.requireNonNull(adapter);
                        GenreListAdapter.provider = user;
                        // SourceClickListener receives the response, history and index so the
                        // resolved link stays tied to this pick.
                        adapter.listener = new SourceClickListener(castItemClick, response2, history4, which);
                        adapter.resolve(response2.getItems().get(0).getVideos().get(which).getLink());
                    } else if (castItemClick.adapter.selector.settingsManager.getSettings().getExternalPlayer() == 1) {
                        // This sheet adds a web-cast option alongside the two external players and
                        // the in-app player.
                        final Dialog dialog6 = new Dialog(castItemClick.adapter.selector.context);
                        dialog6.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog6.setContentView(R.layout.dialog_bottom_stream);
                        dialog6.setCancelable(false);
                        dialog6.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams layoutParams6 = new WindowManager.LayoutParams();
                        layoutParams6.copyFrom(dialog6.getWindow().getAttributes());
                        layoutParams6.gravity = Gravity.BOTTOM;
                        layoutParams6.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams6.height = WindowManager.LayoutParams.MATCH_PARENT;

                        LinearLayout vlcVideo6 = dialog6.findViewById(R.id.vlc);
                        LinearLayout mx6 = dialog6.findViewById(R.id.mxPlayer);
                        LinearLayout easyPlex6 = dialog6.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCast6 = dialog6.findViewById(R.id.webCast);
                        webCast6.setOnClickListener(new WebCastClickListener(castItemClick, response2, which));
                        vlcVideo6.setOnClickListener(new ButtonClickListener(castItemClick, response2, which, dialog6, 0));
                        mx6.setOnClickListener(new ButtonClickListener(castItemClick, response2, which, dialog6, 1));
                        easyPlex6.setOnClickListener(new PlayerClickListener(castItemClick, response2, history4, which, dialog6));
                        dialog6.show();
                        dialog6.getWindow().setAttributes(layoutParams6);
                        dialog6.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog6, 19));
                        dialog6.show();
                        dialog6.getWindow().setAttributes(layoutParams6);
                    } else {
                        // Setting other than 1: plays the episode in-app using the picked link.
                        StreamSelector.StreamAdapter.startEpisodeStream(castItemClick.adapter, response2, history4, which, response2.getItems().get(0).getVideos().get(which).getLink());
                    }
                } else {
                    // The provider string is used for both title and subtitle.
                    MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
                    mediaMetadata.putString(MediaMetadata.KEY_TITLE, provider2);
                    mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, provider2);
                    // The poster is added as a WebImage with width and height given as 0; the
                    // metadata is then sent with the link to the receiver through the session's
                    // RemoteMediaClient.
                    mediaMetadata.getImages().add(new WebImage(Uri.parse(response2.getItems().get(0).getPosterPath()), 0, 0));
                    new ArrayList<>();
                    Objects.requireNonNull(castItemClick.adapter.selector);
                    ((CastSession) castSession2).getRemoteMediaClient().load(new MediaInfo.Builder(response2.getItems().get(0).getVideos().get(which).getLink()).setMetadata(mediaMetadata).build());
                }
        }
    }
}
