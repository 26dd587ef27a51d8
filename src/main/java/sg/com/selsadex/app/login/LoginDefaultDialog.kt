/*
 * Shows a cancelable login prompt with no title bar, with login and subscribe buttons and text
 * filled from an optional DialogInfo. Either button first dismisses the dialog and then reports
 * the choice to the callback: true for login, false for subscribe. Subclasses can swap the layout
 * by overriding layoutResId.
 */
package sg.com.selsadex.app.login

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import sg.com.selsadex.app.R

open class LoginDefaultDialog(
    context: Context,
    private val dialogInfo: DialogInfo? = null,
    private val callback: (Boolean) -> Unit
) : Dialog(context) {
    /**
     * An override must still hold the expected view ids, or those lookups return null and their
     * setup is skipped.
     */
    open val layoutResId: Int = R.layout.fragment_login_subscribe

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layoutResId)

        // Closing by back press or outside tap never invokes the callback.
        setCancelable(true)
        window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Set up buttons
        findViewById<Button>(R.id.btnLogin)?.run {
            visibility = View.VISIBLE
            setOnClickListener(::onLoginClicked)
        }

        findViewById<Button>(R.id.btnSubscribe)?.setOnClickListener(::onSubscribeClicked)

        // Set up texts
        dialogInfo?.let {
            // A null title or description leaves the layout's own text, while an empty string
            // blanks it.
            findViewById<TextView>(R.id.textViewTouchIDHeadline)?.let { titleTextView ->
                it.title?.let {
                    titleTextView.text = it
                }
            }

            findViewById<TextView>(R.id.textViewTouchIDDescription)?.let { descriptionTextView ->
                it.description?.let {
                    descriptionTextView.text = it
                }
            }
        }
    }

    private fun onLoginClicked(view: View) {
        dismiss()
        callback.invoke(true)
    }

    private fun onSubscribeClicked(view: View) {
        dismiss()
        callback.invoke(false)
    }
}
