/*
 * Uses the same Compose host pattern as the carousel view: Content draws nothing until setContent
 * stores a lambda, and each setContent call replaces the previous one and invalidates the view.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

class ZbHorizontalThumbnailView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var content: (@Composable () -> Unit)? = null

    @Composable
    override fun Content() {
        content?.invoke()
    }

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        invalidate()
    }
}
