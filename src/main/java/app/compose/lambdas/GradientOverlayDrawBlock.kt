package app.compose.lambdas

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

// kind 0 draws the content faded by a vertical gradient, any other kind tests list membership
class GradientOverlayDrawBlock(private val colors:List<Color>, private val kind: Int):(Any?)->Any{
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                with(p1 as ContentDrawScope){
                    drawContent()
                    // DstIn keeps the drawn content weighted by the gradient's alpha, so
                    // transparent stops fade it; drawContent must run first.
                    drawRect(Brush.verticalGradient(colors), blendMode = BlendMode.DstIn)
                }
                Unit
            }
            else -> colors.contains(p1)
        }
    }
}
