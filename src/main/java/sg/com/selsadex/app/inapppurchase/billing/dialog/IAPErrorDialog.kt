/*
 * Shows a billing error as a full-width dialog that ignores back presses and outside taps. The
 * constructor only stores texts and listeners. The view work happens in onCreate, which the
 * platform runs when the dialog is first created or shown. It inflates the layout, fills in each
 * non-null text and makes that view visible, then wires both buttons to DialogButtonClickListener
 * with the indices 0 and 1.
 */
package sg.com.selsadex.app.inapppurchase.billing.dialog

import dialogbuttons.DialogButtonClickListener
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import sg.com.selsadex.app.databinding.IapErrorDialogBinding

class IAPErrorDialog(
    context: Context,
    val title: String? = null,
    val description: String? = null,
    val primaryButtonText: String? = null,
    val primaryButtonListener: DialogInterface.OnClickListener? = null,
    val secondaryButtonText: String? = null,
    val secondaryButtonListener: DialogInterface.OnClickListener? = null,
) : Dialog(context) {

    /**
     * Assigned in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: IapErrorDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = IapErrorDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Together with the next line, this keeps the user from dismissing the dialog by back
        // press or an outside touch.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The width fills the window and the height wraps the content. The transparent background
        // replaces the default window background, so only the inflated layout is drawn.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // A null text leaves the view at the visibility the layout gives it. Only a non-null value
        // sets the text and makes the view visible.
        title?.let {
            binding.baseDialogTitle.text = it
            binding.baseDialogTitle.visibility = View.VISIBLE
        }

        description?.let {
            binding.baseDialogDescription.text = it
            binding.baseDialogDescription.visibility = View.VISIBLE
        }

        primaryButtonText?.let {
            binding.baseDialogButtonPrimary.text = it
            binding.baseDialogButtonPrimary.visibility = View.VISIBLE
        }

        secondaryButtonText?.let {
            binding.baseDialogButtonSecondary.text = it
            binding.baseDialogButtonSecondary.visibility = View.VISIBLE
        }

        // The listener is attached even when that button's text is null. The primary button gets
        // index 0 and the secondary button gets index 1.
        binding.baseDialogButtonPrimary.setOnClickListener(
            DialogButtonClickListener(
                this,
                0,
            )
        )

        binding.baseDialogButtonSecondary.setOnClickListener(
            DialogButtonClickListener(
                this,
                1,
            )
        )
    }
}
