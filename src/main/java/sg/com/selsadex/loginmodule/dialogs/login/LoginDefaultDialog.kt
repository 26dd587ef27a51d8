/*
 * Shows a title-less, cancelable dialog from an overridable layout and routes its button taps to
 * one callback, passing true for login and false for subscribe. Headline and description are
 * filled from DialogInfo when one is given.
 */
package sg.com.selsadex.loginmodule.dialogs.login

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import sg.com.selsadex.loginmodule.R

open class LoginDefaultDialog (
    context: Context,
    private val info: DialogInfo? = null,
    private val callback: (isLogin: Boolean) -> Unit
) : Dialog(context) {
    /**
     * Read in onCreate, after construction, so subclass overrides are already set. If the layout
     * lacks any id looked up below, that step is skipped.
     */
    open val layoutResId = R.layout.fragment_login_subscribe

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutResId)
        setCancelable(true)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        findViewById<Button>(R.id.btnLogin)?.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                callback.invoke(true)
            }
        }

        findViewById<Button>(R.id.btnSubscribe)?.apply {
            setOnClickListener {
                callback.invoke(false)
            }
        }

        info?.let { dialogInfo ->
            findViewById<TextView>(R.id.textViewTouchIDHeadline)?.apply {
                // A null title or description leaves the layout's text unchanged, while an empty
                // string clears it.
                dialogInfo.title?.let { text = it }
            }

            findViewById<TextView>(R.id.textViewTouchIDDescription)?.apply {
                dialogInfo.description?.let { text = it }
            }
        }
    }
}
