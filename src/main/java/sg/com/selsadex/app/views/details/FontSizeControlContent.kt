/*
 * Wraps the font size picker as a callable composable. It shows the current size from observed
 * state on the secondary background and forwards each pick to the listener.
 */
package sg.com.selsadex.app.views.details

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import sg.com.selsadex.app.views.details.listeners.ArticleFontSizeButtonClickListener
import sg.com.selsadex.app.widgets.FontSizeAdjustment
import sg.com.selsadex.theme.AppTheme

class FontSizeControlContent(
    private val listener: ArticleFontSizeButtonClickListener,
    private val fontSizeState: State<Number>
) {

    @Composable
    operator fun invoke() {
        // Reading fontSizeState.value here recomposes the picker when the state changes. toInt
        // truncates, so 2.7 shows as 2.
        FontSizeAdjustment(
            fontSizeState.value.toInt(),
            Modifier.background(AppTheme.colors.zaobao.backgroundSecondary),
            onFontSizeChange = {
                listener.onFontSizeSelected(it)
            }
        )
    }
}
