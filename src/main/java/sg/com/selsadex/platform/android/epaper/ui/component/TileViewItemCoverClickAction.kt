package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.runtime.MutableState
import sg.com.selsadex.platform.android.epaper.ui.data.ImageState

/**
 * Reads imageState when clicked, so later state changes apply without rebuilding this action.
 */
internal class TileViewItemCoverClickAction(
    private val imageState: MutableState<ImageState>,
    private val onItemClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Clicks are only forwarded when the image failed to load
        if (imageState.value == ImageState.FAILED) {
            onItemClicked()
        }
    }
}
