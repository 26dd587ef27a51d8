/*
 * Routes a click on a ZBLoginSubscribeRequestDialog button to an outcome chosen by the action code
 * given at construction. Codes 0 and 1 dismiss the dialog and report true or false to its
 * callback, code 2 only dismisses, and any other code cancels it.
 */
package app.dialog2;

import android.view.View;

import kotlin.jvm.functions.Function1;

import sg.com.selsadex.app.views.login.dialog.ZBLoginSubscribeRequestDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int action;
    public final ZBLoginSubscribeRequestDialog dialog;
    public DialogButtonClickListener(ZBLoginSubscribeRequestDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ZBLoginSubscribeRequestDialog dialog = this.dialog;
        switch(this.action) {
            case 0: {
                dialog.dismiss();
                // The dialog is dismissed before the callback runs, and a null callback is
                // skipped, so the true or false result is simply dropped when none is set.
                Function1 onResult = dialog.getCallback();
                if (onResult != null) {
                    onResult.invoke(Boolean.TRUE);
                }
                return;
            }
            case 1: {
                dialog.dismiss();
                Function1 onResult = dialog.getCallback();
                if (onResult != null) {
                    onResult.invoke(Boolean.FALSE);
                }
                return;
            }
            case 2:
                dialog.dismiss();
                return;
            default:
                dialog.cancel();
        }
    }
}
