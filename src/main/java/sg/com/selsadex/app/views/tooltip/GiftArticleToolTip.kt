/*
 * Shows a tooltip card and its triangle anchor in a dialog that fills the window, placed by
 * translation offsets. onCreateDialog inflates the layout, keeps references to the card and
 * anchor, and wires the close and link taps so each one dismisses the dialog before notifying the
 * optional listener. onStart waits for the first layout pass before applying the constructor
 * coordinates. updateTooltipPosition can move the tooltip again later with new coordinates. Both
 * positioning paths do nothing until onCreateDialog has set the view references.
 */
package sg.com.selsadex.app.views.tooltip

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import sg.com.selsadex.app.AppResources

/**
 * xPosition and yPosition are translation offsets, not layout positions; the vertical offset also
 * adds the anchor's height.
 */
@Instrumented
class GiftArticleToolTip(
    val yPosition: Float = 0f,
    val xPosition: Float = 0f,
    private val listener: GiftArticleToolTipClickListener? = null
): DialogFragment() {

    /**
     * Both references stay null until onCreateDialog runs, and every positioning step returns
     * early while either one is null.
     */
    var tooltipBody: CardView? = null
    var tooltipAnchor: View? = null

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The fragment must be attached to an activity when the dialog is built, or this throws.
        val contextActivity = activity
            ?: throw IllegalStateException("Activity cannot be null")

        val dialog = Dialog(contextActivity, AppResources.style.GiftArticleDialog)
        val inflater = contextActivity.layoutInflater
        // Inflating with a null parent means the root's XML layout params are not applied; the
        // dialog becomes the parent in setContentView.
        val view = inflater.inflate(AppResources.layout.gift_article_tooltip, null)
        tooltipBody = view.findViewById(AppResources.id.cardViewTooltip)
        tooltipAnchor = view.findViewById(AppResources.id.tooltipAnchor)

        // The dialog is dismissed first, and the listener is notified only if one was passed in.
        view.findViewById<ImageView>(AppResources.id.ivClose).setOnClickListener {
            dismiss()
            listener?.onCloseClicked()
        }

        view.findViewById<TextView>(AppResources.id.tvLink).setOnClickListener {
            dismiss()
            listener?.onLinkClicked()
        }

        dialog.setContentView(view)

        return dialog
    }

    override fun onStart() {
        super.onStart()

        if (dialog != null) {
            // Filling the window means the translation offsets move the views across the whole
            // screen area rather than within a wrap-content dialog.
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // anchor.height is still zero before layout, so the offsets are applied on the first
            // global layout and the listener then removes itself.
            tooltipBody?.viewTreeObserver?.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val body = tooltipBody ?: return
                    val anchor = tooltipAnchor ?: return

                    // remove listener to avoid repeated calls
                    body.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                    // For example, yPosition 100 with a 20px anchor moves the card and anchor down
                    // by 120 together, so they stay aligned.
                    val dynamicY = yPosition + anchor.height
                    body.translationY = dynamicY
                    anchor.translationY = dynamicY
                    body.translationX = xPosition
                    anchor.translationX = xPosition
                }
            })
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Uses the new arguments only; the constructor's yPosition and xPosition are left unchanged.
     */
    fun updateTooltipPosition(yPosition: Float, xPosition: Float) {
        val anchor = tooltipAnchor ?: return
        val body = tooltipBody ?: return
        val dynamicY = yPosition + anchor.height
        body.translationY = dynamicY
        anchor.translationY = dynamicY
        body.translationX = xPosition
        anchor.translationX = xPosition
    }

    companion object {
        const val TAG = "GiftArticleToolTip"
    }

}
