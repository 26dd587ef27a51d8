/*
 * Draws the outline_account_circle_24 vector as a 72 dp image tinted with the theme's primary
 * colour. Callers draw it by invoking an instance directly.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platform.android.iaplinker.R

internal class AccountCircleIcon {

    /**
     * Can only be called from composable code, since the tint comes from
     * MaterialTheme.colorScheme.
     */
    @Composable
    operator fun invoke() {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.outline_account_circle_24),
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
        )
    }
}
