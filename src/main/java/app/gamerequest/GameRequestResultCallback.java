/*
 * Forwards an activity result for a game request dialog. The dialog's request code, the result
 * code, the intent and the stored i_2 callback go to ShareInternalUtility.handleActivityResult,
 * whose boolean is returned to the callback manager.
 */
package app.gamerequest;

import android.content.Intent;

import com.facebook.gamingservices.GameRequestDialog;
import com.facebook.gamingservices.i_2;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.internal.ShareInternalUtility;

public final class GameRequestResultCallback
implements CallbackManagerImpl.Callback {
    public final GameRequestDialog dialog;
    public final i_2 requestCallback;

    public GameRequestResultCallback(GameRequestDialog dialog, i_2 requestCallback) {
        this.dialog = dialog;
        this.requestCallback = requestCallback;
    }

    @Override
    public final boolean onActivityResult(int resultCode, Intent intent) {
        return ShareInternalUtility.handleActivityResult(this.dialog.getRequestCode(), resultCode, intent, this.requestCallback);
    }
}
