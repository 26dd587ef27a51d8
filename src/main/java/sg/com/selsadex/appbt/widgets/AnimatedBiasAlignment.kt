package sg.com.selsadex.appbt.widgets

import androidx.compose.runtime.State
import androidx.compose.ui.BiasAlignment

private class AnimatedBiasAlignment(private val biasDelegate: State<Float>): () -> BiasAlignment {
    /**
     * The state is read on every call, so each alignment reflects the current bias.
     */
    override fun invoke(): BiasAlignment {
        // Horizontal bias read from the animated state, vertically centered
        return BiasAlignment(biasDelegate.value, 0f)
    }
}
