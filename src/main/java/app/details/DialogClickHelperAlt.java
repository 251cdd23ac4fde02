/*
 * Sets a DialogClickListener(dialog, i) on view, shows dialog, then applies lp to its window, in
 * the same order as DialogClickHelper.
 */
package app.details;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import app.listeners.DialogClickListener;

public final class DialogClickHelperAlt {
    public static void showWithClickListener(Dialog dialog, int i, View view, WindowManager.LayoutParams lp) {
        view.setOnClickListener(new DialogClickListener(dialog, i));
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
}
