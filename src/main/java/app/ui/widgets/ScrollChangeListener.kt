/*
 * Reacts to view-tree scroll changes by kind. For a ToolTipPopup it keeps the bubble's pointer on
 * the side facing the anchor while the popup is showing, under crash-shield guarding. Any other
 * kind calls r on an AndroidComposeView.
 */
package app.ui.widgets

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.ui.platform.AndroidComposeView
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.widget.ToolTipPopup

class ScrollChangeListener(
    val target: Any,
    val kind: Int,
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        when (kind) {
            0 -> {
                val tooltipView = target as ToolTipPopup
                // All work is skipped while ToolTipPopup is flagged as crashing.
                if (CrashShieldHandler.isObjectCrashing(ToolTipPopup::class.java)) {
                    return
                }
                try {
                    if (tooltipView.b.get() == null) {
                        return
                    }
                    val popup = tooltipView.e
                    // isAboveAnchor can change as scrolling moves the anchor, so the pointers are
                    // recomputed on every scroll change.
                    if (popup != null && popup.isShowing) {
                        // Show the pointer on the side facing the anchor
                        if (popup.isAboveAnchor) {
                            val view = tooltipView.d ?: return
                            view.topPointer.visibility = View.INVISIBLE
                            view.bottomPointer.visibility = View.VISIBLE
                        } else {
                            val view = tooltipView.d ?: return
                            view.topPointer.visibility = View.VISIBLE
                            view.bottomPointer.visibility = View.INVISIBLE
                        }
                    }
                } catch (t: Throwable) {
                    // Throwables go to CrashShieldHandler instead of reaching the view tree.
                    CrashShieldHandler.handleThrowable(t, ToolTipPopup::class.java)
                }
            }
            else -> (target as AndroidComposeView).r()
        }
    }
}
