package app.details;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.megaflix.data.local.entity.History;

import links.MediaLink;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The kind value picks the target package: 0 picks one package and any other value picks the
 * second one.
 */
public final class ExternalPlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final com.megaflix.ui.animes.AnimeLinksCallback activity;
    public final ArrayList links;
    public final int index;
    public final History history;
    public final Dialog dialog;

    public ExternalPlayerClickListener(com.megaflix.ui.animes.AnimeLinksCallback activity, ArrayList arrayList, int i, History history, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.links = arrayList;
        this.index = i;
        this.history = history;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches are the same apart from the package name used in the intent and in the
        // store fallback.
        switch (kind) {
            case 0:
                com.megaflix.ui.animes.AnimeLinksCallback callback = activity;
                ArrayList arrayList = links;
                int i = index;
                History history = this.history;
                Dialog dialog = this.dialog;
                // This throws a NullPointerException before any intent is built when the listener
                // was created with a null callback.
                Objects.requireNonNull(callback);
                Intent intent = new Intent("android.intent.action.VIEW");
                // The index must be within the list, or get throws IndexOutOfBoundsException. The
                // URL field of that link is parsed as is.
                intent.setDataAndType(Uri.parse(((MediaLink) arrayList.get(i)).url), "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPoster());
                Bundle bundle = new Bundle();
                // The User-Agent is read from the current settings at click time, so a change in
                // settings affects the next launch.
                bundle.putString("User-Agent", callback.owner.outer.settingsManager.getSettings().getUserAgent());
                // The same header bundle goes under the platform's HTTP headers extra key and
                // again under a plain "headers" key.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    callback.owner.outer.startActivity(intent);
                    // The sheet is hidden only after startActivity returns without throwing.
                    dialog.hide();
                    return;
                } catch (ActivityNotFoundException unused) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    callback.owner.outer.startActivity(intent2);
                    return;
                }
            // Any kind other than 0 reaches this branch.
            default:
                com.megaflix.ui.animes.AnimeLinksCallback callback2 = activity;
                ArrayList arrayList2 = links;
                int i2 = index;
                History history2 = this.history;
                Dialog dialog2 = this.dialog;
                Objects.requireNonNull(callback2);
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setDataAndType(Uri.parse(((MediaLink) arrayList2.get(i2)).url), "video/*");
                intent3.setPackage("com.mxtech.videoplayer.ad");
                intent3.putExtra("title", history2.getTitle());
                intent3.putExtra("poster", history2.getPoster());
                Bundle bundle2 = new Bundle();
                bundle2.putString("User-Agent", callback2.owner.outer.settingsManager.getSettings().getUserAgent());
                intent3.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle2);
                intent3.putExtra("headers", bundle2);
                intent3.putExtra("secure_uri", true);
                try {
                    callback2.owner.outer.startActivity(intent3);
                    dialog2.hide();
                    return;
                } catch (ActivityNotFoundException unused2) {
                    Intent intent4 = new Intent("android.intent.action.VIEW");
                    intent4.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    callback2.owner.outer.startActivity(intent4);
                    return;
                }
        }
    }
}
