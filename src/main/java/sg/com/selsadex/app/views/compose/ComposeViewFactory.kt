/*
 * Builds a ComposeView for the given context; on tablets it sets the view's width to the full
 * screen width in pixels with wrap-content height, and elsewhere it leaves the layout params
 * unset.
 */
package sg.com.selsadex.app.views.compose

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import sg.com.selsadex.appbt.utils.Utils

class ComposeViewFactory {
    companion object {
        fun create(context: Context): androidx.compose.ui.platform.ComposeView {
            return if (Utils.isTablet()) {
                val screenWidth = context.resources.displayMetrics.widthPixels
                ComposeView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            } else {
                ComposeView(context)
            }
        }
    }
}
