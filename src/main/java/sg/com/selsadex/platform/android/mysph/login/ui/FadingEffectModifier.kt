/*
 * Adds a modifier that draws its content at a given alpha, then masks it with a vertical gradient
 * of the given colours, so content fades out wherever the gradient turns transparent.
 */
package sg.com.selsadex.platform.android.mysph.login.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer

@Composable
fun Modifier.fadingEffectModifier(alphaValue: Float, colors: List<Color>): Modifier {
    // Keyed on alphaValue, so the layer block is rebuilt only when the alpha changes and is reused
    // across other recompositions.
    val graphicLayerScope = remember(key1 = alphaValue) {
        { graphicsLayerScope: GraphicsLayerScope ->
            graphicsLayerScope.run {
                this.alpha = alphaValue
                this.compositingStrategy = CompositingStrategy.Offscreen
            }
        }
    }
    // DstIn keeps the drawn content only where the gradient is opaque, fading it out along the gradient
    return graphicsLayer(graphicLayerScope).drawWithContent {
        // Content must be drawn before the gradient rectangle, because DstIn can only mask pixels
        // that are already drawn.
        drawContent()
        drawRect(
            Brush.verticalGradient(
                colors
            ), blendMode = BlendMode.DstIn
        )
    }
}
