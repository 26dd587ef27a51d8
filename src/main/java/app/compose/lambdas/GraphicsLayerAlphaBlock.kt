package app.compose.lambdas

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerAlphaBlock(private val alpha:Float):(GraphicsLayerScope)->Unit{
    override fun invoke(p1: GraphicsLayerScope) {
        // Alpha is set and the layer is composited offscreen, so a DstIn gradient drawn in it
        // masks only this content; other layer properties are left untouched.
        p1.alpha = alpha
        p1.compositingStrategy = CompositingStrategy.Offscreen
    }
}
