/*
 * Creates a ComposeView; on tablets it gets layout params fixing its width to the screen's pixel
 * width with wrap-content height, otherwise none.
 */
package sg.com.selsadex.appbt.views.compose

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import sg.com.selsadex.appbt.utils.Utils

class ComposeViewFactory {
  companion object {
    fun create(context: Context): ComposeView {
      return if (Utils.isTablet()) {
        // Raw pixels, the unit ViewGroup.LayoutParams takes.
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
