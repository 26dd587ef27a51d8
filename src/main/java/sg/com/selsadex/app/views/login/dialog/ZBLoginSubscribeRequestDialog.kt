package sg.com.selsadex.app.views.login.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.dialog2.DialogButtonClickListener
import sg.com.selsadex.app.R
import sg.com.selsadex.loginmodule.dialogs.login.LoginDialogFactory

class ZBLoginSubscribeRequestDialog(context: Context, val type : LoginDialogFactory.Type, val callback: ((eventIndex : Boolean) ->Unit)?) :
    Dialog(context)  {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.fragment_login_subscribe)
        this.setCancelable(true)
        // Wrap-content sizing and a transparent window background let the layout's own background
        // define the dialog's visible shape.
        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val btnLogin = findViewById<Button>(R.id.btnLogin)
        val btnSubscribe = findViewById<Button>(R.id.btnSubscribe)
        val btnClose = findViewById<Button>(R.id.btnClose)
        val textViewDescription = findViewById<TextView>(R.id.textViewDescription)
        val buttonCancel = findViewById<ImageView>(R.id.buttonCancel)
        // Each type hides the button it does not need and sets its own description. Types not
        // listed keep the layout defaults, with login forced visible.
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
            // The limited-user prompt leaves only the close button among the three buttons.
            LoginDialogFactory.Type.SHOW_LOGIN_SUBSCRIBE_FOR_LIMITED_USER -> {
                btnLogin.visibility = View.GONE
                btnSubscribe.visibility = View.GONE
                btnClose.visibility = View.VISIBLE
                textViewDescription.text =
                    context.getString(R.string.epaper_subscribe_limited_description)
            }
            else -> {
                btnLogin.visibility = View.VISIBLE
            }
        }
        // Indexes 0 login, 1 subscribe, 2 close and 3 cancel icon are the only thing that tells
        // these listeners apart. Keep them stable.
        btnLogin?.setOnClickListener(
            DialogButtonClickListener(
                this,
                0,
            )
        )
        btnSubscribe?.setOnClickListener(
            DialogButtonClickListener(
                this,
                1,
            )
        )
        btnClose?.setOnClickListener(
            DialogButtonClickListener(
                this,
                2,
            )
        )
        buttonCancel?.setOnClickListener(
            DialogButtonClickListener(
                this,
                3,
            )
        )
    }

}
