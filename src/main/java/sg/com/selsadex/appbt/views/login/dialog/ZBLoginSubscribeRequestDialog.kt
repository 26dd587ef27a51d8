/*
 * Shows a borderless, cancelable prompt asking the user to log in or subscribe. The type passed in
 * decides which button stays visible and which description text is shown, and the choice goes back
 * through the callback.
 */
package sg.com.selsadex.appbt.views.login.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.loginmodule.dialogs.login.LoginDialogFactory

class ZBLoginSubscribeRequestDialog(
    context: Context,
    val type: LoginDialogFactory.Type,
    private val callback: ((Boolean) -> Unit)?
) :
    Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.fragment_login_subscribe)
        setCancelable(true)
        // WRAP_CONTENT sizes the window to the layout, and the transparent background lets the
        // layout's own shape show without the default dialog frame.
        window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val btnLogin = findViewById<Button>(R.id.btnLogin)
        val btnSubscribe = findViewById<Button>(R.id.btnSubscribe)
        val textViewDescription = findViewById<TextView>(R.id.textViewDescription)
        // The close view is looked up as nullable, so a layout without buttonCancel just leaves
        // the close action unset.
        val closeButton = findViewById<ImageView?>(R.id.buttonCancel)

        // SHOW_SUBSCRIBE hides Login, so the callback can only get false; the three login types
        // hide Subscribe, so it can only get true. Any other type keeps Subscribe at its layout
        // visibility and forces Login visible.
        when (type) {
            LoginDialogFactory.Type.SHOW_SUBSCRIBE -> {
                btnLogin.visibility = View.GONE
                textViewDescription.setText(R.string.epaper_subscribe_description)
            }
            LoginDialogFactory.Type.SHOW_LOGIN_BOOKMARK -> {
                btnSubscribe.visibility = View.GONE
                textViewDescription.setText(R.string.bookmark_login_required)
            }
            LoginDialogFactory.Type.SHOW_LOGIN_REORDER_MENU -> {
                btnSubscribe.visibility = View.GONE
                textViewDescription.setText(R.string.reoderable_login_prompt_title)
            }
            LoginDialogFactory.Type.SHOW_LOGIN_TTS -> {
                btnSubscribe.visibility = View.GONE
                textViewDescription.setText(R.string.tts_login_description)
            }

            else -> {
                // Show both Login and Subscribe Button
                btnLogin.visibility = View.VISIBLE
            }
        }
        // The dialog is dismissed before the callback, which gets true for Login and false for
        // Subscribe, as every caller reads it. Closing by the close button, back or outside touch
        // never calls it.
        btnLogin?.setOnClickListener {
            dismiss()
            callback?.invoke(true)
        }
        btnSubscribe?.setOnClickListener {
            dismiss()
            callback?.invoke(false)
        }
        closeButton?.setOnClickListener {
            dismiss()
        }
    }
}
