/*
 * Sets the host activity's result and closes it when a web dialog completes, so the dialog's
 * outcome goes back to whoever started that activity. The kind passed at construction picks one of
 * two ways of building that result, and both do nothing when the fragment has no activity.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.NativeProtocol
import com.facebook.internal.WebDialog

class DialogCompleteListener(val fragment: FacebookDialogFragment, val kind: Int): WebDialog.OnCompleteListener {

    override fun onComplete(values: Bundle?, error: FacebookException?) {
        val resultCode: Int

        // Kind 0 reports through the native protocol's result intent; any other kind copies the
        // returned values into a plain intent.
        when (kind) {
            0 -> {

                val activity: Activity? = fragment.activity
                activity ?: return
                val intent = activity.intent
                // An error gives RESULT_CANCELED, but the error is still passed into the result
                // intent below.
                if (error != null) {
                    resultCode = Activity.RESULT_CANCELED
                } else {
                    resultCode = Activity.RESULT_OK

                }

                activity.setResult(resultCode, NativeProtocol.createProtocolResultIntent(intent, values, error))
                activity.finish()
            }
            else -> {
                val activity: Activity? = fragment.activity
                if (activity != null) {
                    val intentData = Intent()
                    // A null bundle becomes an empty one, so the intent has no extras; in this
                    // branch the error is ignored and the result is always RESULT_OK.
                    intentData.putExtras(values ?: Bundle())
                    activity.setResult(Activity.RESULT_OK, intentData)
                    activity.finish()
                }
            }
        }
    }

}
