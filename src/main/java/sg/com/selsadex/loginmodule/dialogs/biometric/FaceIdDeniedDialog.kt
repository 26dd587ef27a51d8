/*
 * A dialog that tells the user Face ID was denied. It has no title and cannot be cancelled, and
 * its one button closes it and reports true.
 */
package sg.com.selsadex.loginmodule.dialogs.biometric

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import sg.com.selsadex.loginmodule.R

class FaceIdDeniedDialog(context: Context, val callback:((cancel: Boolean) -> Unit)?) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // requestWindowFeature above must run before this call.
        setContentView(R.layout.dialog_face_id_denied)
        setCancelable(false)
        // Unlike the other biometric dialogs, it fills the screen width and sets no gravity, so
        // the window's default placement applies.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        findViewById<Button>(R.id.buttonGotIt)?.setOnClickListener {
            dismiss()
            callback?.invoke(true)
        }
    }
}
