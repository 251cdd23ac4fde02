/*
 * Wires view to a DialogClickListener built from dialog and i, shows dialog, then writes lp onto
 * its window after show().
 */
package app.details;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import app.listeners.DialogClickListener;

public final class DialogClickHelper {
    public static void showWithClickListener(Dialog dialog, int i, View view, WindowManager.LayoutParams lp) {
        view.setOnClickListener(new DialogClickListener(dialog, i));
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
}
