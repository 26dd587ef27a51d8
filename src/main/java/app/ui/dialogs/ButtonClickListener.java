/*
 * Click listener for the two buttons of a BioRequestDialog. Kind 0 dismisses the dialog and passes
 * false to the dialog's callback, while any other kind dismisses it and passes true. With no
 * callback set, the click only dismisses.
 */
package app.ui.dialogs;

import android.view.View;

import kotlin.jvm.functions.Function1;

import sg.com.selsadex.loginmodule.dialogs.biometric.BioRequestDialog;

public final class ButtonClickListener implements View.OnClickListener {

	public final BioRequestDialog dialog;
	public final int kind;

	public ButtonClickListener(BioRequestDialog dialog, int kind) {
		this.kind = kind;
		this.dialog = dialog;
	}



	@Override
	public final void onClick(View v) {
		BioRequestDialog ref = this.dialog;
		switch(kind) {
			case 0:
					int declineStable = BioRequestDialog.$stable;
	
		 			// Dismissal happens before the callback, so the callback always runs with the
		 			// dialog already closed.
		 			ref.dismiss();
		         	Function1 declineCallback = ref.callback;
		            if(declineCallback !=null) {
		            	declineCallback.invoke(Boolean.valueOf(false));
		           	}
			break;
			default:
					int acceptStable = BioRequestDialog.$stable;
		
		 			ref.dismiss();
		         	Function1 acceptCallback = ref.callback;
		            if(acceptCallback !=null) {
		            	acceptCallback.invoke(Boolean.valueOf(true));
		           	}
		}

    }
	
}
