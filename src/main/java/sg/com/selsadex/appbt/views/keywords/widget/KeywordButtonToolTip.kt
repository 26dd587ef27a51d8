/*
 * Shows a keyword tooltip as a full-width popup built from an inflated layout. All setup happens
 * in init, and the popup closes through its dismiss text or a touch outside it.
 */
package sg.com.selsadex.appbt.views.keywords.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import sg.com.selsadex.appbt.databinding.LayoutKeywordTooltipBinding

class KeywordButtonToolTip(context: Context) : PopupWindow(context) {
    val tooltipBinding: LayoutKeywordTooltipBinding? = LayoutKeywordTooltipBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = tooltipBinding!!.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        // The transparent background leaves only the inflated layout visible.
        setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        animationStyle = android.R.style.Animation_Dialog
        isTouchable = true
        isOutsideTouchable = true
        isFocusable = true

        // isTouchModal can only be set from API 29 (Q); older versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isTouchModal = false
        }
        tooltipBinding!!.tooltipDismissText.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Padding goes on the inner container, not the window, and any side left out becomes zero.
     */
    fun setTooltipPadding(
        left: Int = 0,
        top: Int = 0,
        right: Int = 0,
        bottom: Int = 0,
    ) {
        tooltipBinding!!.tooltipContainer.setPadding(left, top, right, bottom)
    }
}
