/*
 * Click listener bound to one Dialog and a kind number; the report dialog in
 * AnimeMenuClickListener creates it with kinds 0 and 1 for its close button.
 */
package app.details;

import android.app.Dialog;
import android.view.View;

// Every variant simply dismisses the dialog it was created for.
public final class DialogDismissListener implements View.OnClickListener {
	public final Dialog dialog;
	public final int kind;

	public DialogDismissListener(Dialog dialog, int kind) {
		this.kind = kind;
		// The switch has only a default branch, so the dialog is stored for every kind and the
		// final field is assigned on every path.
		switch (kind) {
			default:
				this.dialog = dialog;
		}
	}

	@Override
	public final void onClick(View v) {
		// Every branch makes the same call, so kind has no effect at click time; a null dialog
		// would make dismiss throw a NullPointerException.
		switch (kind) {
			case 0:
				dialog.dismiss();
				break;
			case 1:
				dialog.dismiss();
				break;
			case 2:
				dialog.dismiss();
				break;
			case 3:
				dialog.dismiss();
				break;
			case 4:
				dialog.dismiss();
				break;
			case 5:
				dialog.dismiss();
				break;
			case 6:
				dialog.dismiss();
				break;
			case 7:
				dialog.dismiss();
				break;
			case 8:
				dialog.dismiss();
				break;
			case 9:
				dialog.dismiss();
				break;
			case 10:
				dialog.dismiss();
				break;
			case 11:
				dialog.dismiss();
				break;
			case 12:
				dialog.dismiss();
				break;
			case 13:
				dialog.dismiss();
				break;
			case 14:
				dialog.dismiss();
				break;
			case 15:
				dialog.dismiss();
				break;
			case 16:
				dialog.dismiss();
				break;
			case 17:
				dialog.dismiss();
				break;
			case 18:
				dialog.dismiss();
				break;
			case 19:
				dialog.dismiss();
				break;
			case 20:
				dialog.dismiss();
				break;
			case 21:
				dialog.dismiss();
				break;
			case 22:
				dialog.dismiss();
				break;
			case 23:
				dialog.dismiss();
				break;
			case 24:
				dialog.dismiss();
				break;
			case 25:
				dialog.dismiss();
				break;
			case 26:
				dialog.dismiss();
				break;
			case 27:
				dialog.dismiss();
				break;
			case 28:
				dialog.dismiss();
				break;
			default:
				dialog.dismiss();
				break;
		}
	}
}
