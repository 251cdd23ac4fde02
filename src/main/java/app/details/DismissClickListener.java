package app.details;

import android.app.Dialog;
import android.view.View;

import utils.ColorConstants;

/**
 * Applies the given title with one of two actions, chosen by kind, then dismisses the dialog.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final AdManager owner;

    public final String title;

    public final Dialog dialog;

    public final int kind;

    /**
     * Instantiates a new DismissClickListener.
     *
     * @param kind 0 applies the server action, any other value the stream action.
     */
    public DismissClickListener(AdManager owner, String title, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.title = title;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch(kind) {
            case 0:
            ColorConstants.applyServer(owner.context, title, true, owner.settingsManager, owner.authManager);
            // The dialog is dismissed only after applyServer returns, so an exception thrown there
            // leaves it open.
            dialog.dismiss();
            return;

            // Every kind other than 0, negatives included, takes this branch.
            default:
            ColorConstants.applyStream(owner.context, title, true, owner.settingsManager, owner.authManager);
            dialog.dismiss();
        }

    }
}
