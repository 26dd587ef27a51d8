/*
 * Shows a modal dialog whose title, description and up to two buttons appear only when their text
 * is passed in. All setup happens in onCreate, which runs when the dialog is first shown. Each
 * button calls its optional listener and then dismisses, and neither back presses nor outside taps
 * can close the dialog.
 */
package sg.com.selsadex.app.base.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import sg.com.selsadex.app.databinding.BaseDialogBinding

open class BaseDialog(
    context: Context,
    private val title: String? = null,
    private val description: String? = null,
    private val primaryButtonText: String? = null,
    private val primaryButtonListener: DialogInterface.OnClickListener? = null,
    private val secondaryButtonText: String? = null,
    private val secondaryButtonListener: DialogInterface.OnClickListener? = null
) : Dialog(context) {

    /**
     * Assigned in onCreate; reading it before the dialog is first shown throws.
     */
    private lateinit var binding: BaseDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hide dialog title
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The no-title feature request above has to come before setContentView, or the window
        // rejects it.
        binding = BaseDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only allow developer to dismiss the dialog by clicking the button
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Full width, with the height sized to the content; the transparent window background
        // leaves only the layout's own drawing visible.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Set dialog title
        title?.run {
            // A null text skips this block, so the view keeps whatever visibility the layout gives
            // it; the same holds for the three blocks below.
            binding.baseDialogTitle.text = this
            binding.baseDialogTitle.visibility = View.VISIBLE
        }

        // Set dialog description
        description?.run {
            binding.baseDialogDescription.text = this
            binding.baseDialogDescription.visibility = View.VISIBLE
        }

        // Set primary button text
        primaryButtonText?.run {
            binding.baseDialogButtonPrimary.text = this
            binding.baseDialogButtonPrimary.visibility = View.VISIBLE
        }

        // Set secondary button text
        secondaryButtonText?.run {
            binding.baseDialogButtonSecondary.text = this
            binding.baseDialogButtonSecondary.visibility = View.VISIBLE
        }

        // Set primary button listener
        binding.baseDialogButtonPrimary.setOnClickListener {
            // The listener is called before dismiss, and a null listener still dismisses; the
            // secondary button follows the same order.
            primaryButtonListener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }

        // Set secondary button listener
        binding.baseDialogButtonSecondary.setOnClickListener {
            secondaryButtonListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
            dismiss()
        }
    }
}
