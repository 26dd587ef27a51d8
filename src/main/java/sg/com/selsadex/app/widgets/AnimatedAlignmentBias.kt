package sg.com.selsadex.app.widgets

import androidx.compose.runtime.State
import androidx.compose.ui.BiasAlignment

class AnimatedAlignmentBias(private val bias: State<Float>) : Function0<BiasAlignment> {
    // Horizontal bias follows the animated value, vertically centred
    override fun invoke(): BiasAlignment {
        // A horizontal bias of -1 is the start edge, 1 the end, and 0 the centre.
        return BiasAlignment(this.bias.value, 0.0f)
    }
}
