/*
 * Wraps Compose content in a classic View: setContent stores a composable lambda and Content
 * invokes it, so the view draws nothing until one has been set.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

class ZbCarouselView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var content: (@Composable () -> Unit)? = null

    @Composable
    override fun Content() {
        content?.invoke()
    }

    /**
     * Set the Jetpack Compose UI content for this view and request a redraw.
     */
    fun setContent(content: @Composable () -> Unit) {
        // Replaces any earlier lambda, then invalidate requests a redraw of the view.
        this.content = content
        invalidate()
    }
}
