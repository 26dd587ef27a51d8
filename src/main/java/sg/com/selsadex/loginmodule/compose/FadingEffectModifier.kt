/*
 * Builds a modifier that draws its content at the given alpha and runs a draw block built from the
 * given colors on top of that content.
 */
package sg.com.selsadex.loginmodule.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import app.compose.lambdas.GradientOverlayDrawBlock
import app.compose.lambdas.GraphicsLayerAlphaBlock

@Composable
public fun fadingEffectModifier(alpha: Float, colors: List<Color>): Modifier {
    // Keyed on alpha, so the same layer block is reused across recompositions and rebuilt only
    // when alpha changes.
    val graphicsLayerAlphaBlock: GraphicsLayerScope.() -> Unit = remember(key1 = alpha) {
        GraphicsLayerAlphaBlock(alpha = alpha)
    }
    // Keyed on colors, so a list that compares equal reuses the existing draw block.
    val drawBlock: ContentDrawScope.() -> Unit = remember(key1 = colors) {
        GradientOverlayDrawBlock(colors, 0)
    }
    // The graphics layer comes first, so its alpha also covers whatever the draw block paints.
    return Modifier
        .graphicsLayer(block = graphicsLayerAlphaBlock)
        .drawWithContent(onDraw = drawBlock)
}
