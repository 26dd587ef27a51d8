package sg.com.selsadex.app.views.giftarticle.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * **The Gift Article State Factory class.**
 *
 * Wraps the provided [bool] into a [MutableState] when invoked.
 *
 * @property bool The Boolean to be wrapped as a [MutableState].
 */
class GiftArticleStateFactory(private val bool: Boolean) : () -> MutableState<Boolean> {

    /**
     * Wraps the input [bool] as a [MutableState] of [Boolean]
     *
     * @return The wrapped Boolean into the [MutableState] container.
     */
    override operator fun invoke(): MutableState<Boolean> = mutableStateOf(bool)

}
