/*
 * A borderless, centred dialog that confirms biometrics were allowed. Its only button closes it
 * and reports true to the optional callback.
 */
package sg.com.selsadex.loginmodule.dialogs.biometric

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import sg.com.selsadex.loginmodule.R

class BioAllowedDialog(context: Context, val callback: ((allow: Boolean) -> Unit)?) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because a window feature cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_touch_id_allowed)
        // Back presses and outside taps are ignored, so the button is the only way to close the
        // dialog.
        setCancelable(false)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.CENTER)
        }
        findViewById<Button>(R.id.buttonGotIt)?.setOnClickListener {
            // Dismisses first, so the callback runs after the dialog has started closing.
            dismiss()
            callback?.invoke(true)
        }
    }
}
