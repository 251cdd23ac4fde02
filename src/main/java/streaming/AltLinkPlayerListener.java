package streaming;

import android.app.Dialog;

import java.util.ArrayList;

/** The player sheet's VLC (kind 0) or MX Player row for a quality picked among an episode's sources. */
public class AltLinkPlayerListener extends LinkPlayerListener {
    public AltLinkPlayerListener(AltLinkChooserListener owner, ArrayList links, int position, CharSequence[] titles, Dialog dialog, int kind) {
        super(owner, links, position, titles, dialog, kind);
    }
}
