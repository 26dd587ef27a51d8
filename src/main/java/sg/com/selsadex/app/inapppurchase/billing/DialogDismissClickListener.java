/*
 * Dialog button listener that dismisses the dialog an IAPErrorHandler holds and then clears the
 * handler's reference to it.
 */
package sg.com.selsadex.app.inapppurchase.billing;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
	public final int mode;
	public final IAPErrorHandler handler;

	public DialogDismissClickListener(IAPErrorHandler handler, int mode) {
		this.mode = mode;
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (mode) {
			case 0: {
				Dialog dialog = handler.dialog;
				// The null check lets a repeat click, or a handler whose dialog is already
				// cleared, pass without error.
				if (dialog != null) {
					dialog.dismiss();
				}
				// The field is cleared even when it was already null, so the handler keeps no
				// stale dialog.
				handler.dialog = null;
				return;
			}
			default: {
				Dialog dialog = handler.dialog;
				if (dialog != null) {
					dialog.dismiss();
				}
				handler.dialog = null;
				return;
			}
		}
	}
}
