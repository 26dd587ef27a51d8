/*
 * One dismiss listener shared by three error-dialog owners, with the mode setting the target type.
 * Mode 0 dismisses and clears an IAPErrorHandler's stored dialog. Mode 1 disposes a
 * CoverErrorHandler, and any other mode disposes a BookmarkErrorHandlerDialogImpl.
 */
package sg.com.selsadex.app.inapppurchase.billing;

import android.app.Dialog;
import android.content.DialogInterface;

import sg.com.selsadex.app.views.bnavigation.epaper2.CoverErrorHandler;
import sg.com.selsadex.app.views.bookmarks.dialog.BookmarkErrorHandlerDialogImpl;

public final class ErrorDialogDismissListener implements DialogInterface.OnDismissListener {
	public final int mode;
	public final Object target;

	/**
	 * The target must match the mode, or the cast in onDismiss throws ClassCastException.
	 */
	public ErrorDialogDismissListener(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		switch (mode) {
			case 0: {
				IAPErrorHandler handler = (IAPErrorHandler) target;
				Dialog currentDialog = handler.dialog;
				// The dialog argument is ignored; the handler's stored dialog is dismissed
				// instead, with a null guard.
				if (currentDialog != null) {
					currentDialog.dismiss();
				}
				handler.dialog = null;
				return;
			}
			case 1:
				((CoverErrorHandler) target).dispose();
				return;
			default:
				((BookmarkErrorHandlerDialogImpl) target).dispose();
				return;
		}
	}
}
