/*
 * Holds one shared composable lambda that draws the filled close icon, tinted with the theme's
 * primary color read during composition.
 */
package sg.com.selsadex.platform.android.mysph.login.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object MarketingConsentCloseIcon {
    /**
     * Created once with the object, so every caller reuses this same lambda.
     */
    val instance: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
