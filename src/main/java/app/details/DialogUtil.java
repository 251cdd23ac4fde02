/*
 * Attaches a DialogClickListener built from dialog and layoutId to the view, then shows the dialog
 * and applies params to its window.
 */
package app.details;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import app.listeners.DialogClickListener;

public final class DialogUtil {

    public static void showDialogWithClick(
            Dialog dialog,
            int layoutId,
            View view,
            WindowManager.LayoutParams params) {

        view.setOnClickListener(new DialogClickListener(dialog, layoutId));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
}
