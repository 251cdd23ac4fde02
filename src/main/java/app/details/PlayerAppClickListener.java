/*
 * Handles a tap on an external-player choice in the anime bottom sheet. It builds a VIEW intent
 * for the chosen video of the response's first item, restricts it to either VLC or MX Player by
 * package, and starts it from the handler's activity. The configured user agent travels with it as
 * an HTTP header bundle. If the player app is not installed, its store listing is opened instead.
 */
package app.details;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.megaflix.ui.animes.AnimeDetailsActivity.AnimeDetailsHandler;

import history.HistoryItem;

import java.util.Objects;

public final class PlayerAppClickListener implements View.OnClickListener {
    // 0 opens VLC, anything else opens MX Player.
    public final int playerType;

    /**
     * Its activity supplies the settings and starts the intents.
     */
    public final AnimeDetailsHandler owner;

    public final HistoryItem response;

    /**
     * Position of the chosen source in the first item's videos list.
     */
    public final int index;

    /**
     * The bottom sheet that is hidden once the player launches.
     */
    public final Dialog dialog;

    public PlayerAppClickListener(AnimeDetailsHandler owner, HistoryItem response, int index, Dialog dialog, int playerType) {
        this.playerType = playerType;
        this.owner = owner;
        this.response = response;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (playerType) {
            case 0:
                AnimeDetailsHandler animeDetailsHandler = owner;
                HistoryItem response = this.response;
                int index = this.index;
                Dialog dialog = this.dialog;

                Objects.requireNonNull(animeDetailsHandler);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Reads item 0 and the video at index; an empty items list or an out-of-range
                // index throws here, before any intent is sent.
                intent.setDataAndType(Uri.parse(response.getItems().get(0).getVideos().get(index).getLink()), "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", response.getItems().get(0).getTitle());
                intent.putExtra("poster", response.getItems().get(0).getPosterPath());
                Bundle bundle = new Bundle();
                // The user agent from settings goes into one bundle that is stored under both
                // header keys, so a player reading either key gets it.
                bundle.putString("User-Agent", animeDetailsHandler.activity.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    animeDetailsHandler.activity.startActivity(intent);
                    // Hidden only after startActivity returns; when the player is missing, the
                    // sheet stays up while the store listing opens.
                    dialog.hide();
                } catch (ActivityNotFoundException ex) {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    String application = "org.videolan.vlc";
                    intent2.setData(Uri.parse("market://details?id=" + application));
                    animeDetailsHandler.activity.startActivity(intent2);
                }
                return;
            default:
                AnimeDetailsHandler animeDetailsHandler2 = owner;
                HistoryItem response2 = this.response;
                int index2 = this.index;
                Dialog dialog2 = this.dialog;
                Objects.requireNonNull(animeDetailsHandler2);
                // Same steps as the VLC branch, with the MX Player package used both as the intent
                // target and in the store fallback.
                Intent intent3 = new Intent(Intent.ACTION_VIEW);
                intent3.setDataAndType(Uri.parse(response2.getItems().get(0).getVideos().get(index2).getLink()), "video/*");
                intent3.setPackage("com.mxtech.videoplayer.ad");
                intent3.putExtra("title", response2.getItems().get(0).getTitle());
                intent3.putExtra("poster", response2.getItems().get(0).getPosterPath());
                Bundle bundle2 = new Bundle();
                bundle2.putString("User-Agent", animeDetailsHandler2.activity.settingsManager.getSettings().getUserAgent());
                intent3.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle2);
                intent3.putExtra("headers", bundle2);
                intent3.putExtra("secure_uri", true);
                try {
                    animeDetailsHandler2.activity.startActivity(intent3);
                    dialog2.hide();
                } catch (ActivityNotFoundException ex) {
                    Intent intent4 = new Intent(Intent.ACTION_VIEW);
                    intent4.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    animeDetailsHandler2.activity.startActivity(intent4);
                }
        }
    }
}
