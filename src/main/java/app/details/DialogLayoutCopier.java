/*
 * Fills lp with the dialog window's current attributes, so callers can adjust them and then apply
 * them.
 */
package app.details;

import android.app.Dialog;
import android.view.WindowManager;

public final class DialogLayoutCopier {
    public static void copyLayoutParams(Dialog dialog_m, WindowManager.LayoutParams lp) {
        lp.copyFrom(dialog_m.getWindow().getAttributes());
    }
}
