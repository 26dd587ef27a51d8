/*
 * Renders one ZbButton per ButtonConfig in a top- and start-aligned column on the primary
 * background, taking size, hierarchy, label and text from each config. Every button is fixed to
 * the default state with an empty click action, so the list only shows appearance; an empty list
 * gives an empty column.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.text.backgroundPrimaryColor
import sg.com.selsadex.theme.AppTheme

internal class ButtonsPreviewContent(
    private val buttonConfigs: List<ButtonConfig>
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.background(backgroundPrimaryColor(AppTheme)),
            Arrangement.Top,
            Alignment.Start
        ) {
            buttonConfigs.forEach { config ->
                ZbButton(
                    modifier = Modifier.padding(4.dp),
                    size = config.size,
                    hierarchy = config.hierarchy,
                    label = config.label,
                    state = ZbButton.State.DEFAULT,
                    text = config.text,
                    onClick = {}
                )
            }
        }
    }
}
