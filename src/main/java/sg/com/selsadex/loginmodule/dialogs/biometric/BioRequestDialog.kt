/*
 * A borderless, centred dialog that asks whether to enable biometrics. Its cancel button reports
 * false and its enable button reports true. It cannot be cancelled any other way, so each close
 * comes with an answer.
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

class BioRequestDialog(context: Context, val callback:((enable: Boolean) -> Unit)?) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to precede setContentView, because window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_touch_id_permission)
        // Back presses and outside taps are ignored, so the only ways out are the two buttons,
        // each of which reports an answer.
        setCancelable(false)
        window?.apply {
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.CENTER)
        }
        findViewById<Button>(R.id.buttonCancel)?.setOnClickListener {
            dismiss()
            // Cancel maps to false and enable maps to true.
            callback?.invoke(false)
        }
        findViewById<Button>(R.id.buttonEnable)?.setOnClickListener {
            dismiss()
            callback?.invoke(true)
        }
    }
}
