/*
 * Draws the given drawable as a decorative image with no content description, padded 8dp above and
 * below; the caller picks the logo resource and may extend the modifier.
 */
package sg.com.selsadex.platform.android.epaper.ui.share

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The social accounts logo drawn under a shared page image.
 */
@Composable
fun SocialLogo(
    @DrawableRes drawable: Int,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(id = drawable),
        contentDescription = null,
        modifier = modifier.padding(vertical = 8.dp),
    )
}
