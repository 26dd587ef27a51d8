/*
 * Draws the onboarding icon at the given size, tinted by the theme's top-app-bar tint for the
 * supplied colors and labelled with the onboarding content description. The icon has no click
 * handling of its own, so taps must be handled by whatever wraps it. onboardingIconContent builds
 * the holder and invokes it in one step on every call.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import sg.com.selsadex.platform.android.epaper.ui.R
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperTheme

private class LeftAlignedIconOnboarding(
    private val colors: EPaperTopAppBarColors,
    private val iconSize: Dp
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_epaper_onboarding),
            contentDescription = stringResource(
                id = R.string.epaper_onboarding_icon_content_description
            ),
            modifier = Modifier.size(iconSize),
            tint = EPaperTheme.colors.topAppBarIconTintColor(
                colors = colors
            )
        )
    }
}

@Composable
internal fun onboardingIconContent(colors: EPaperTopAppBarColors, iconSize: Dp) = LeftAlignedIconOnboarding(colors, iconSize)()
