/*
 * Renders a circular, clickable share icon whose size and icon padding depend on whether the
 * current screen is a tablet, with a navy circle and a white share drawable by default. Semantics
 * merge the children so accessibility reads one description from a string resource for the whole
 * button, while the image itself carries none. A light/dark preview shows the defaults.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platform.android.commonutil.screen.isCurrentScreenTablet
import sg.com.selsadex.platform.android.epaper.ui.R
import sg.com.selsadex.platform.android.epaper.ui.theme.navy40

@Composable
fun EPaperShareButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    buttonColor: Color = navy40,
    buttonSize: Dp = if (isCurrentScreenTablet()) 48.dp else 24.dp,
    @DrawableRes icon: Int = R.drawable.ic_epaper_share_white,
) {
    // The context is read during composition because the semantics block is not composable and can
    // only use values captured here.
    val context = LocalContext.current
    // wrapContentSize after size lets the inner content keep its measured size, centered within
    // buttonSize, so the clip, background and click area follow the icon plus its padding. The
    // click lambda is remembered per onClick, so it is rebuilt only when a new callback is passed.
    Box(
        modifier = modifier
            .size(buttonSize)
            .wrapContentSize()
            .clip(CircleShape)
            .background(buttonColor)
            .semantics(mergeDescendants = true) {
                contentDescription = context.getString(R.string.epaper_share_button_description)
            }
            .clickable(onClick = remember(onClick) { { onClick() } }),
        contentAlignment = Alignment.Center,
    ) {
        // The null description avoids announcing the icon twice. Padding is 10dp on tablets and
        // 4dp elsewhere, so a phone's circle is the icon plus 8dp in each direction.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.padding(
                if (isCurrentScreenTablet()) 10.dp else 4.dp
            ),
        )
    }
}

@PreviewLightDark
@Composable
private fun EPaperShareButtonPreview() {
    // Uses every default, including the tablet check, so the preview's size follows the preview
    // device.
    EPaperShareButton()
}
