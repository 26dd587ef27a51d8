/*
 * Picks between a podcast duration view and the product list's AdditionalInfo view by an integer
 * mode, casting its three untyped arguments to whatever the chosen branch needs.
 */
package sg.com.selsadex.android.card.compose.podcastcardview

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.android.card.strategies.time.TimeFormatterStrategy
import sg.com.selsadex.app.inapppurchase.productslist.view.AdditionalInfo

class ModeSwitchContent(
    private val payload: Any,
    private val mode: Int,
    private val secondary: Any,
    private val tertiary: Any,
) {
    // Mode 0 shows a podcast duration; any other mode shows the product list item.
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                // Mode 0 needs payload to be a PodcastCardItem, secondary a TimeFormatterStrategy
                // and tertiary a TextStyle, and a mismatch throws ClassCastException during
                // composition.
                val podcastItem = payload as PodcastCardItem
                DurationView(
                    durationData = DurationData(
                        durationSeconds = podcastItem.duration,
                        timeFormatterStrategy = secondary as TimeFormatterStrategy,
                    ),
                    style = tertiary as TextStyle,
                )
            }
            else -> {
                // Every other mode treats the three arguments as no-argument callbacks and passes
                // them on in the order payload, secondary, tertiary.
                val saveToggle = payload as () -> Unit
                val onSaveToggle = secondary as () -> Unit
                val onDownloadClick = tertiary as () -> Unit
                AdditionalInfo(
                    saveToggle,
                    onSaveToggle,
                    onDownloadClick,
                )
            }
        }
    }
}
