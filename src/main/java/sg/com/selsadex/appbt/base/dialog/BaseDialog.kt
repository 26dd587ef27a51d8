/*
 * Builds a non-cancelable, full-width dialog that fills in and reveals its title, description and
 * two buttons only when their text is given. All of this happens in onCreate, so the constructor
 * values take effect when the dialog is first shown.
 */
package sg.com.selsadex.appbt.base.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import sg.com.selsadex.appbt.R

open class BaseDialog(
    context: Context,
    private val title: String? = null,
    private val description: String? = null,
    private val primaryButtonText: String? = null,
    private val primaryButtonListener: DialogInterface.OnClickListener? = null,
    private val secondaryButtonText: String? = null,
    private val secondaryButtonListener: DialogInterface.OnClickListener? = null,
) : Dialog(context) {

    /**
     * An overriding layout must still contain baseDialogButtonPrimary, which is always looked up,
     * plus every id whose text argument is non-null.
     */
    open val layout: Int
        @LayoutRes
        get() = R.layout.base_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(layout)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Full width and wrapped height; the transparent background set below lets the layout draw
        // its own background.
        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // A null text leaves the matching view as the layout defines it.
        title?.let {
            findViewById<AppCompatTextView>(R.id.baseDialogTitle).text = title
            findViewById<AppCompatTextView>(R.id.baseDialogTitle).visibility = View.VISIBLE
        }

        description?.let {
            findViewById<AppCompatTextView>(R.id.baseDialogDescription).text = description
            findViewById<AppCompatTextView>(R.id.baseDialogDescription).visibility = View.VISIBLE
        }

        primaryButtonText?.let {
            findViewById<AppCompatButton>(R.id.baseDialogButtonPrimary).text = primaryButtonText
            findViewById<AppCompatButton>(R.id.baseDialogButtonPrimary).visibility = View.VISIBLE
        }

        secondaryButtonText?.let {
            findViewById<AppCompatButton>(R.id.baseDialogButtonSecondary)?.text = secondaryButtonText
            findViewById<AppCompatButton>(R.id.baseDialogButtonSecondary).visibility = View.VISIBLE
        }

        // Each button passes BUTTON_POSITIVE or BUTTON_NEGATIVE to its listener and then
        // dismisses. Because the dialog is not cancelable, the buttons are the only way for the
        // user to close it.
        findViewById<AppCompatButton>(R.id.baseDialogButtonPrimary).setOnClickListener {
            primaryButtonListener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }

        findViewById<AppCompatButton>(R.id.baseDialogButtonSecondary)?.setOnClickListener {
            secondaryButtonListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
            dismiss()
        }
    }
}
