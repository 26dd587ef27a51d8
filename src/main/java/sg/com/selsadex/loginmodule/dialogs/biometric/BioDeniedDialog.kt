/*
 * Shows the same kind of borderless, centred dialog for biometrics being denied. Its single button
 * closes it and passes true to the optional callback, despite the callback's cancel parameter
 * name.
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

class BioDeniedDialog(context: Context, val callback:((cancel: Boolean) -> Unit)?) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since window features cannot be requested once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_touch_id_denied)
        // Back presses and outside taps do nothing, so the button is the only exit.
        setCancelable(false)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A transparent window background lets the layout's own background show as the
            // dialog's shape.
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.CENTER)
        }
        findViewById<Button>(R.id.buttonGotIt)?.setOnClickListener {
            dismiss()
            callback?.invoke(true)
        }
    }
}
