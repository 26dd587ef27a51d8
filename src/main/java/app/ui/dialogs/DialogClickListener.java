/*
 * Click listener that dismisses the dialog and runs a callback, ignoring which button was pressed.
 * Kinds 0, 1, 3 and 4 dismiss first, skipping a null dialog, and then require a non-null callback.
 * Kind 2 dismisses without any null check. Kinds 5 to 11 and the default run the callback only
 * when it is non-null and dismiss afterwards, so they need a non-null dialog.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {

	public final int kind;
	public final Function0 callback;

	public DialogClickListener(Function0 cb,int type) {
		kind=type;
		callback=cb;
	}
	
	@Override 
	public void onClick(DialogInterface dialog, int which) {
		switch(kind) {
			case 0:
		        // Because the dialog is dismissed first, the callback can open a new dialog
		        // without this one still showing.
		        if(dialog != null) {
				    dialog.dismiss();
		        }

    			callback.invoke();
    		break;
    		case 1:
		        if(dialog != null) {
				    dialog.dismiss();
		        }

    			callback.invoke();
    		break;
    		case 2:
	  			// Unlike the neighbouring kinds, a null dialog here throws NullPointerException
	  			// before the callback runs.
	  			dialog.dismiss();
	       		callback.invoke();
    		break;
    		case 3:
		        if(dialog != null) {
				    dialog.dismiss();
		        }

		        callback.invoke();
		    break;
		    case 4:
		        if(dialog != null) {
				    dialog.dismiss();
		        }

    			callback.invoke();
    		break;
    		case 5:
    			// Here the callback runs while the dialog is still showing, and a null callback is
    			// simply skipped.
    			if (callback != null) {
                   callback.invoke();
               }
        		dialog.dismiss();
    		break;
    		case 6:
    			if(callback != null) {
    				callback.invoke();
    			}
    			dialog.dismiss();
    		break;
    		case 7:
    			if(callback != null) {
    				callback.invoke();
    			}
    			dialog.dismiss();
    		break;
    		case 8:
    			if(callback != null) {
    				callback.invoke();
    			}
    			dialog.dismiss();
    		break;
    		case 9:
    			if(callback != null) {
    				callback.invoke();
    			}
    			dialog.dismiss();
    		break;
    		case 10:
    			if(callback != null) {
    				callback.invoke();
    			}
    			dialog.dismiss();
    		break;
    		case 11:
	 			if(callback != null) {
                        callback.invoke();
                    }
                 dialog.dismiss();
        	break;
        	// Any kind above 11, or a negative one, gets this callback-then-dismiss behaviour.
        	default:
        		if(callback != null) {
                    callback.invoke();
                }
                dialog.dismiss();
		}
	}
}
