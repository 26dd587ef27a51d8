/*
 * Draws the screen's top bar with a drawable title and a single settings action tinted with the
 * theme's top-bar colour. Settings taps go to onClickSetting. The back handler is passed only when
 * enableCloseButton is true; otherwise onBackClick receives null.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import androidx.compose.runtime.Composable

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.widgets.CustomAppBar
import sg.com.selsadex.appbt.widgets.CustomAppBarActionButton
import sg.com.selsadex.appbt.widgets.CustomAppBarContent

@Composable
fun KeywordListingAppBar(
    onClickSetting: () -> Unit,
    enableCloseButton: Boolean,
    onClickBack: () -> Unit
) {
    CustomAppBar(
        appBarContent = CustomAppBarContent.DrawableTitle(drawableRes = R.drawable.img_my_title),
        actionButtons = listOf(
            CustomAppBarActionButton(
                drawableRes = R.drawable.ic_settings,
                drawableTint = AppTheme.colors.topBarOnSurfaceColor,
                onClick = onClickSetting
            )
        ),
        onBackClick = if (enableCloseButton) onClickBack else {
            null
        }
    )
}
