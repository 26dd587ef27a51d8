/*
 * Draws the outline_logo_dev_24 vector as a 200 dp image tinted with the current theme's primary
 * colour. The invoke operator lets an instance be called like a function.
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

internal class LogoDevIcon {

    /**
     * Must run inside a composition because it reads MaterialTheme.colorScheme.
     */
    @Composable
    operator fun invoke() {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.outline_logo_dev_24),
            contentDescription = null,
            modifier = Modifier.size(200.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
        )
    }
}
