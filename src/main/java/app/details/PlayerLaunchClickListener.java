package app.details;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.megaflix.data.local.entity.History;
import com.megaflix.ui.animes.AnimeMovieHolder;

import links.MediaLink;

import java.util.ArrayList;

public final class PlayerLaunchClickListener implements View.OnClickListener {
    public final int type;
    public final AnimeMovieHolder holder;
    public final ArrayList links;
    public final int position;
    public final History history;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // type 0 opens VLC, any other value opens MX Player
        switch (type){
            case 0: {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((MediaLink) links.get(position)).url), "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPosterPath());
                Bundle headers = new Bundle();
                headers.putString("User-Agent", holder.parent.outer.settingsManager.getSettings().getUserAgent());
                // Putting the same Bundle under both keys lets a player that reads either extra
                // name receive the User-Agent.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                intent.putExtra("headers", headers);
                intent.putExtra("secure_uri", true);
                try {
                    holder.parent.outer.startActivity(intent);
                    // Runs only if startActivity did not throw, so the dialog stays open when the
                    // store page is shown instead.
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    // player missing: open its store page
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    holder.parent.outer.startActivity(marketIntent);
                }
                break;
            }
            default: {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(((MediaLink) links.get(position)).url), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPosterPath());
                Bundle headers = new Bundle();
                headers.putString("User-Agent", holder.parent.outer.settingsManager.getSettings().getUserAgent());
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                intent.putExtra("headers", headers);
                intent.putExtra("secure_uri", true);
                try {
                    holder.parent.outer.startActivity(intent);
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    // player missing: open its store page
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    holder.parent.outer.startActivity(marketIntent);
                }
            }
        }
    }

    /**
     * Unlike the other listeners here, the caller supplies type directly instead of the
     * constructor fixing it.
     */
    public PlayerLaunchClickListener(AnimeMovieHolder animeMovieHolder, ArrayList links, int position, History history, Dialog dialog, int type) {
        this.type = type;
        holder = animeMovieHolder;
        this.links = links;
        this.position = position;
        this.history = history;
        this.dialog = dialog;
    }
}
