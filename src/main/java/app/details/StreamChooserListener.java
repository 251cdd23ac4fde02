/*
 * One dialog-click listener shared by six link-chooser flows: anime, anime episode, series, series
 * episode, and two streaming choosers. Each constructor fixes kind (0 to 5) and stores its owner
 * callback in target and its extra value in payload. onClick casts both back by kind and takes the
 * link at the tapped position. When the external-player setting is 1, it builds a bottom sheet
 * whose rows hand the same link to player, cast and media listeners. Otherwise it streams the link
 * directly. The two series kinds first send the link to an active cast session.
 */
package app.details;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.Session;
import com.megaflix.R;
import com.megaflix.data.local.entity.History;
import com.megaflix.data.local.entity.Media;
import com.megaflix.ui.animes.AnimeDetailsActivity;
import com.megaflix.ui.seriedetails.SerieDetailsActivity;

import casting.PlayerClickListener;
import app.listeners.DialogClickListener;
import history.HistoryItem;
import series.SerieExternalPlayerListener;
import series.SerieStreamClickListener;
import links.MediaLink;
import streaming.AltLinkChooserListener;
import streaming.AltLinkPlayerListener;
import streaming.LinkChooserListener;
import streaming.LinkPlayerListener;

import java.util.ArrayList;

public final class StreamChooserListener implements DialogInterface.OnClickListener {
    /**
     * Set only by the constructors, so it always matches the runtime type of target and payload.
     * onClick treats any value other than 0 to 4 like 5.
     */
    public final int kind;
    /**
     * The owner callback whose class depends on kind. onClick casts it to that class, and the cast
     * goes through because each constructor pairs kind with its own parameter type.
     */
    public final Object target;
    public final ArrayList links;
    public final History history;
    /**
     * Passed through unchanged to direct streaming, casting and the media-row listeners, in every
     * kind.
     */
    public final HistoryItem request;
    /**
     * A Media for kinds 0 to 3 and a CharSequence[] of subtitle labels for kinds 4 and 5. onClick
     * casts it to match.
     */
    public final Object payload;

    /**
     * Kind 0: anime links. The parameter order is list, history, request, media.
     */
    public StreamChooserListener(com.megaflix.ui.animes.AnimeLinksCallback outer, ArrayList list, History history, HistoryItem request, Media media) {
        this.kind = 0;
        this.target = outer;
        this.links = list;
        this.history = history;
        this.request = request;
        this.payload = media;
    }

    /**
     * Kind 1: anime episode links, with the same parameter order as kind 0.
     */
    public StreamChooserListener(com.megaflix.ui.animes.AnimeEpisodeLinksCallback outer, ArrayList list, History history, HistoryItem request, Media media) {
        this.kind = 1;
        this.target = outer;
        this.links = list;
        this.history = history;
        this.request = request;
        this.payload = media;
    }

    /**
     * Kind 2: series links. Here request comes before the list, unlike the anime constructors, but
     * it is stored into the same fields.
     */
    public StreamChooserListener(com.megaflix.ui.seriedetails.SerieLinksCallback outer, HistoryItem request, ArrayList list, History history, Media media) {
        this.kind = 2;
        this.target = outer;
        this.request = request;
        this.links = list;
        this.history = history;
        this.payload = media;
    }

    /**
     * Kind 3: series episode links, with request before the list as in kind 2.
     */
    public StreamChooserListener(com.megaflix.ui.seriedetails.SerieEpisodeLinksCallback outer, HistoryItem request, ArrayList list, History history, Media media) {
        this.kind = 3;
        this.target = outer;
        this.request = request;
        this.links = list;
        this.history = history;
        this.payload = media;
    }

    /**
     * Kind 4: the subtitle labels go into payload, and history is the last argument.
     */
    public StreamChooserListener(LinkChooserListener outer, ArrayList list, CharSequence[] subtitles, HistoryItem request, History history) {
        this.kind = 4;
        this.target = outer;
        this.links = list;
        this.payload = subtitles;
        this.request = request;
        this.history = history;
    }

    /**
     * Kind 5 mirrors kind 4 for the alternate link chooser.
     */
    public StreamChooserListener(AltLinkChooserListener outer, ArrayList list, CharSequence[] subtitles, HistoryItem request, History history) {
        this.kind = 5;
        this.target = outer;
        this.links = list;
        this.payload = subtitles;
        this.request = request;
        this.history = history;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                com.megaflix.ui.animes.AnimeLinksCallback animeCallback = (com.megaflix.ui.animes.AnimeLinksCallback) target;
                ArrayList arrayList = links;
                History history = this.history;
                HistoryItem historyItem = request;
                Media media = (Media) payload;
                // Only mode 1 shows the player sheet; any other mode value skips it and streams
                // directly.
                if (animeCallback.owner.outer.settingsManager.getSettings().getExternalPlayerMode() == 1) {
                    // The sheet is attached to the owner's activity.
                    Dialog dialog = new Dialog(animeCallback.owner.outer);
                    // The no-title feature has to be requested before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    // Back presses and outside taps do not close the sheet, so it ends through
                    // bt_close or through a row listener given the dialog.
                    dialog.setCancelable(false);
                    // A transparent window background lets the layout's own drawing show at the
                    // edges.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    // Starting from the window's current attributes means only gravity, width and
                    // height change from the defaults.
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    // A full-size window anchored to the bottom edge.
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new PlaybackClickListener(animeCallback, arrayList, i, history));
                    // The two external-player rows share one listener class, and the trailing 0 or
                    // 1 selects which player package is launched.
                    linearLayout.setOnClickListener(new ExternalPlayerClickListener(animeCallback, arrayList, i, history, dialog, 0));
                    linearLayout2.setOnClickListener(new ExternalPlayerClickListener(animeCallback, arrayList, i, history, dialog, 1));
                    // The in-app player row also receives the request and media so that playback
                    // can record progress against them.
                    linearLayout3.setOnClickListener(new MediaClickListener(animeCallback, arrayList, i, history, historyItem, media, dialog));
                    // The layout parameters are applied after show(), once the dialog's window has
                    // been created.
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    // The close button gets its own dismiss listener, since the sheet cannot be
                    // cancelled in other ways.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 4));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    return;
                }
                // Direct path: the selected link's URL is handed to the activity's static starter
                // along with history, request and media.
                AnimeDetailsActivity.startStream(animeCallback.owner.outer, ((MediaLink) arrayList.get(i)).url, history, historyItem, media);
                return;
            case 1:
                // Same flow as kind 0, but the two external-player rows use
                // PlayerLaunchClickListener instead of ExternalPlayerClickListener.
                com.megaflix.ui.animes.AnimeEpisodeLinksCallback animeEpisodeCallback = (com.megaflix.ui.animes.AnimeEpisodeLinksCallback) target;
                ArrayList arrayList2 = links;
                History history2 = this.history;
                HistoryItem historyItem2 = request;
                Media media2 = (Media) payload;
                if (animeEpisodeCallback.owner.outer.settingsManager.getSettings().getExternalPlayerMode() == 1) {
                    Dialog dialog2 = new Dialog(animeEpisodeCallback.owner.outer);
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2.setContentView(R.layout.dialog_bottom_stream);
                    dialog2.setCancelable(false);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                    layoutParams2.copyFrom(dialog2.getWindow().getAttributes());
                    layoutParams2.gravity = Gravity.BOTTOM;
                    layoutParams2.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams2.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout linearLayout4 = (LinearLayout) dialog2.findViewById(R.id.vlc);
                    LinearLayout linearLayout5 = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout6 = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
                    ((LinearLayout) dialog2.findViewById(R.id.webCast)).setOnClickListener(new PlaybackClickListener(animeEpisodeCallback, arrayList2, i, history2));
                    linearLayout4.setOnClickListener(new PlayerLaunchClickListener(animeEpisodeCallback, arrayList2, i, history2, dialog2, 0));
                    linearLayout5.setOnClickListener(new PlayerLaunchClickListener(animeEpisodeCallback, arrayList2, i, history2, dialog2, 1));
                    linearLayout6.setOnClickListener(new MediaClickListener(animeEpisodeCallback, arrayList2, i, history2, historyItem2, media2, dialog2));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams2);
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog2, 5));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams2);
                    return;
                }
                AnimeDetailsActivity.startStream(animeEpisodeCallback.owner.outer, ((MediaLink) arrayList2.get(i)).url, history2, historyItem2, media2);
                return;
            case 2:
                com.megaflix.ui.seriedetails.SerieLinksCallback serieCallback = (com.megaflix.ui.seriedetails.SerieLinksCallback) target;
                HistoryItem historyItem3 = request;
                ArrayList arrayList3 = links;
                History history3 = this.history;
                Media media3 = (Media) payload;
                // The series kinds check the activity's cast session before anything else.
                Session session = serieCallback.owner.outer.castSession;
                // With no session, or one that is not connected, the local flow runs: either the
                // sheet or direct streaming.
                if (session == null || !session.isConnected()) {
                    if (serieCallback.owner.outer.settingsManager.getSettings().getExternalPlayerMode() == 1) {
                        Dialog dialog3 = new Dialog(serieCallback.owner.outer);
                        dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog3.setContentView(R.layout.dialog_bottom_stream);
                        dialog3.setCancelable(false);
                        dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams layoutParams3 = new WindowManager.LayoutParams();
                        layoutParams3.copyFrom(dialog3.getWindow().getAttributes());
                        layoutParams3.gravity = Gravity.BOTTOM;
                        layoutParams3.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams3.height = WindowManager.LayoutParams.MATCH_PARENT;
                        ((LinearLayout) dialog3.findViewById(R.id.vlc)).setOnClickListener(new SerieStreamClickListener(serieCallback, historyItem3, arrayList3, i, dialog3, 1));
                        ((LinearLayout) dialog3.findViewById(R.id.mxPlayer)).setOnClickListener(new SerieStreamClickListener(serieCallback, historyItem3, arrayList3, i, dialog3, 2));
                        ((LinearLayout) dialog3.findViewById(R.id.easyplexPlayer)).setOnClickListener(new MediaClickListener(serieCallback, arrayList3, i, history3, historyItem3, media3, dialog3));
                        ((LinearLayout) dialog3.findViewById(R.id.webCast)).setOnClickListener(new SerieStreamClickListener(serieCallback, historyItem3, arrayList3, i, dialog3, 0));
                        // Show-then-apply here matches the anime branches.
                        dialog3.show();
                        dialog3.getWindow().setAttributes(layoutParams3);
                        dialog3.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog3, 27));
                        dialog3.show();
                        dialog3.getWindow().setAttributes(layoutParams3);
                        return;
                    }
                    // Direct path for series: the activity's static starter is given the URL at i.
                    SerieDetailsActivity.startStream(serieCallback.owner.outer, ((MediaLink) arrayList3.get(i)).url, history3, historyItem3, media3);
                    return;
                }
                // With a connected session, the link is cast at once with the request, and the
                // external-player setting is not consulted.
                serieCallback.owner.startCast(historyItem3, ((MediaLink) arrayList3.get(i)).url);
                return;
            case 3:
                // Kind 3 follows kind 2 but uses the episode listener classes: PlayerClickListener
                // for the cast row and SerieExternalPlayerListener for the external rows.
                com.megaflix.ui.seriedetails.SerieEpisodeLinksCallback serieEpisodeCallback = (com.megaflix.ui.seriedetails.SerieEpisodeLinksCallback) target;
                HistoryItem historyItem4 = request;
                ArrayList arrayList4 = links;
                History history4 = this.history;
                Media media4 = (Media) payload;
                Session session2 = serieEpisodeCallback.owner.outer.castSession;
                // The cast check comes before the sheet, as in kind 2.
                if (session2 == null || !session2.isConnected()) {
                    if (serieEpisodeCallback.owner.outer.settingsManager.getSettings().getExternalPlayerMode() == 1) {
                        Dialog dialog4 = new Dialog(serieEpisodeCallback.owner.outer);
                        dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog4.setContentView(R.layout.dialog_bottom_stream);
                        dialog4.setCancelable(false);
                        dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams layoutParams4 = new WindowManager.LayoutParams();
                        layoutParams4.copyFrom(dialog4.getWindow().getAttributes());
                        layoutParams4.gravity = Gravity.BOTTOM;
                        layoutParams4.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams4.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout linearLayout7 = (LinearLayout) dialog4.findViewById(R.id.vlc);
                        LinearLayout linearLayout8 = (LinearLayout) dialog4.findViewById(R.id.mxPlayer);
                        LinearLayout linearLayout9 = (LinearLayout) dialog4.findViewById(R.id.easyplexPlayer);
                        ((LinearLayout) dialog4.findViewById(R.id.webCast)).setOnClickListener(new PlayerClickListener(serieEpisodeCallback, historyItem4, arrayList4, i, dialog4));
                        linearLayout7.setOnClickListener(new SerieExternalPlayerListener(serieEpisodeCallback, arrayList4, i, history4, dialog4, 0));
                        linearLayout8.setOnClickListener(new SerieExternalPlayerListener(serieEpisodeCallback, arrayList4, i, history4, dialog4, 1));
                        linearLayout9.setOnClickListener(new MediaClickListener(serieEpisodeCallback, arrayList4, i, history4, historyItem4, media4, dialog4));
                        dialog4.show();
                        dialog4.getWindow().setAttributes(layoutParams4);
                        dialog4.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog4, 28));
                        dialog4.show();
                        dialog4.getWindow().setAttributes(layoutParams4);
                        return;
                    }
                    SerieDetailsActivity.startStream(serieEpisodeCallback.owner.outer, ((MediaLink) arrayList4.get(i)).url, history4, historyItem4, media4);
                    return;
                }
                // The connected-session shortcut is the same as in kind 2.
                serieEpisodeCallback.owner.startCast(historyItem4, ((MediaLink) arrayList4.get(i)).url);
                return;
            case 4:
                // Kind 4 reaches the settings through owner.parent.outer. It has no cast-session
                // check, so a connected session is never used here.
                LinkChooserListener linkChooser = (LinkChooserListener) target;
                ArrayList arrayList5 = links;
                // In this branch payload holds the subtitle labels, not a Media.
                CharSequence[] charSequenceArr = (CharSequence[]) payload;
                HistoryItem historyItem5 = request;
                History history5 = this.history;
                if (linkChooser.owner.parent.outer.settingsManager.getSettings().getExternalPlayerMode() == 1) {
                    // The sheet is built on the outer object's context field instead of on an
                    // activity reference.
                    Dialog dialog5 = new Dialog(linkChooser.owner.parent.outer.context);
                    dialog5.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog5.setContentView(R.layout.dialog_bottom_stream);
                    dialog5.setCancelable(false);
                    dialog5.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams layoutParams5 = new WindowManager.LayoutParams();
                    layoutParams5.copyFrom(dialog5.getWindow().getAttributes());
                    layoutParams5.gravity = Gravity.BOTTOM;
                    layoutParams5.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams5.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout linearLayout10 = (LinearLayout) dialog5.findViewById(R.id.vlc);
                    LinearLayout linearLayout11 = (LinearLayout) dialog5.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout12 = (LinearLayout) dialog5.findViewById(R.id.easyplexPlayer);
                    ((LinearLayout) dialog5.findViewById(R.id.webCast)).setOnClickListener(new PlaybackClickListener(linkChooser, arrayList5, i, charSequenceArr));
                    linearLayout10.setOnClickListener(new LinkPlayerListener(linkChooser, arrayList5, i, charSequenceArr, dialog5, 0));
                    linearLayout11.setOnClickListener(new LinkPlayerListener(linkChooser, arrayList5, i, charSequenceArr, dialog5, 1));
                    // The in-app row gets the request, history and dialog, and no subtitle labels.
                    linearLayout12.setOnClickListener(new ActionClickListener2(linkChooser, historyItem5, history5, arrayList5, i, dialog5));
                    dialog5.show();
                    dialog5.getWindow().setAttributes(layoutParams5);
                    dialog5.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog5, 21));
                    dialog5.show();
                    dialog5.getWindow().setAttributes(layoutParams5);
                    return;
                }
                // Direct path: playLink on the parent adapter with the request, history, a literal
                // 0 and the URL at i.
                streams.StreamSelector.StreamAdapter.playLink(linkChooser.owner.parent, historyItem5, history5, 0, ((MediaLink) arrayList5.get(i)).url);
                return;
            // Reached for kind 5, or for any kind not matched above.
            default:
                AltLinkChooserListener altLinkChooser = (AltLinkChooserListener) target;
                ArrayList arrayList6 = links;
                CharSequence[] charSequenceArr2 = (CharSequence[]) payload;
                HistoryItem historyItem6 = request;
                History history6 = this.history;
                if (altLinkChooser.owner.parent.outer.settingsManager.getSettings().getExternalPlayerMode() == 1) {
                    // This uses the outer context as in kind 4.
                    Dialog dialog6 = new Dialog(altLinkChooser.owner.parent.outer.context);
                    dialog6.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog6.setContentView(R.layout.dialog_bottom_stream);
                    dialog6.setCancelable(false);
                    dialog6.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams layoutParams6 = new WindowManager.LayoutParams();
                    layoutParams6.copyFrom(dialog6.getWindow().getAttributes());
                    layoutParams6.gravity = Gravity.BOTTOM;
                    layoutParams6.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams6.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout linearLayout13 = (LinearLayout) dialog6.findViewById(R.id.vlc);
                    LinearLayout linearLayout14 = (LinearLayout) dialog6.findViewById(R.id.mxPlayer);
                    LinearLayout linearLayout15 = (LinearLayout) dialog6.findViewById(R.id.easyplexPlayer);
                    ((LinearLayout) dialog6.findViewById(R.id.webCast)).setOnClickListener(new PlaybackClickListener(altLinkChooser, arrayList6, i, charSequenceArr2));
                    // The alternate chooser uses AltLinkPlayerListener for its two external rows,
                    // again told apart by 0 and 1.
                    linearLayout13.setOnClickListener(new AltLinkPlayerListener(altLinkChooser, arrayList6, i, charSequenceArr2, dialog6, 0));
                    linearLayout14.setOnClickListener(new AltLinkPlayerListener(altLinkChooser, arrayList6, i, charSequenceArr2, dialog6, 1));
                    linearLayout15.setOnClickListener(new ActionClickListener2(altLinkChooser, historyItem6, history6, arrayList6, i, dialog6));
                    dialog6.show();
                    dialog6.getWindow().setAttributes(layoutParams6);
                    dialog6.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog6, 24));
                    dialog6.show();
                    dialog6.getWindow().setAttributes(layoutParams6);
                    return;
                }
                // Direct path for the alternate chooser: playAltLink, with the same argument order
                // as playLink in kind 4.
                streams.StreamSelector.StreamAdapter.playAltLink(altLinkChooser.owner.parent, historyItem6, history6, 0, ((MediaLink) arrayList6.get(i)).url);
                return;
        }
    }
}
