package app.compose.lambdas

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerAlphaBlock(private val alpha:Float):(GraphicsLayerScope)->Unit{
    override fun invoke(p1: GraphicsLayerScope) {
        // Only alpha is set; other layer properties are left untouched.
        p1.alpha = alpha
    }
}
