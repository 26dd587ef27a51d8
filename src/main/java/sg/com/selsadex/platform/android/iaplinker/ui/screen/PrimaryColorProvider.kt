/*
 * Returns the primary colour of the MaterialTheme in effect where it is called.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class PrimaryColorProvider {

    /**
     * Marked composable because the colour scheme is read from composition.
     */
    @Composable
    fun primaryColor(): Color {
        return MaterialTheme.colorScheme.primary
    }
}
