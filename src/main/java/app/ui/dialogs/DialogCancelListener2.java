/*
 * Cancel listener that invokes the stored callback whenever the dialog is cancelled. Every kind
 * behaves identically, and the callback is called without a null check, so it must be non-null.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogCancelListener2 implements DialogInterface.OnCancelListener {

	public final int kind;
	public final Function0 callback;

	public DialogCancelListener2(Function0 cb,int type) {
		kind=type;
		callback=cb;
	}
	
	@Override 
	public void onCancel(DialogInterface dialog) {
	     switch(kind) {
	     	case 0:
	     		callback.invoke();
	     	break;
	     	case 1:
	     		callback.invoke();
	     	break;
	     	case 2:
	     		callback.invoke();
	     	break;
	     	default:
				callback.invoke();
		}
	}
}
