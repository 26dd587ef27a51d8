/*
 * Builds the ePaper screen's top bar: a Material 3 TopAppBar with an empty title slot, whose
 * actions slot is filled by EPaperTopAppBarActions, followed by a one-dp divider. Colors come from
 * an EPaperTopAppBarColors holder through EPaperThemeColors extensions, each of which hands a
 * light and a dark value to the theme's color function and returns its value. LeftAlignedIcon and
 * RightAlignedIcons pick which icon buttons fade in or out from EPaperUIState flags and the enable
 * switches. Each button forwards its click to a caller-supplied lambda, so state changes happen
 * outside these composables.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.platform.android.epaper.ui.R
import sg.com.selsadex.platform.android.epaper.ui.common.updateLocale
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperTheme
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperThemeColors
import sg.com.selsadex.platform.android.epaper.viewmodels.EPaperUIState

/**
 * Top app bar for the ePaper screen.
 *
 * @param uiState View model state that controls the UI.
 * @param modifier Optional modifier for the top app bar.
 * @param locale Used to update context & resources for localization.
 * @param title Title to be displayed in the top app bar.
 * @param colors Colors used by the top app bar components.
 * @param isCalendarViewEnabled Whether to enable the calendar icon.
 * @param isTileViewEnabled Whether to enable the tile view icon.
 * @param textStyle Text style used for the title text.
 * @param onOnboardingIconClicked onClick event for the onboarding icon.
 * @param iconSize Icon size used for all icons of the top app bar.
 * @param onCalendarClicked onClick event for the calendar icon.
 * @param onTileViewClicked onClick event for the tile view icon.
 * @param onDownloadsClicked onClick event for the downloads view icon.
 * @param onSelectAllClicked onClick event for the select all icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EPaperTopAppBar(
    uiState: EPaperUIState,
    modifier: Modifier = Modifier,
    locale: Locale = Locale.ENGLISH,
    title: String = updateLocale(LocalContext.current, locale).getString(R.string.epaper_screen_toolbar_text),
    colors: EPaperTopAppBarColors = EPaperTopAppBarColors(),
    isCalendarViewEnabled: Boolean = true,
    isTileViewEnabled: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    onOnboardingIconClicked: () -> Unit = {},
    iconSize: Dp = 24.dp,
    onCalendarClicked: () -> Unit = {},
    onTileViewClicked: () -> Unit = {},
    onDownloadsClicked: () -> Unit = {},
    onSelectAllClicked: () -> Unit = {},
) {
    // Localized with the same call as the default title and passed down so the actions can resolve
    // resources in the requested locale; a caller-supplied title does not go through this context.
    val context = updateLocale(LocalContext.current, locale)
    EPaperTheme {
        // Read inside EPaperTheme so EPaperTheme.colors reflects that theme; only containerColor
        // is replaced, and every other TopAppBar slot color keeps the Material default.
        val defaultTopAppBarColors = TopAppBarDefaults.topAppBarColors()
        val topAppBarColors = defaultTopAppBarColors.copy(
            containerColor = EPaperTheme.colors.topAppBarBackgroundColor(colors),
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title slot stays empty and the title string goes to the actions instead, so the
            // title text and icons are laid out together by EPaperTopAppBarActions.
            TopAppBar(
                title = {},
                modifier = modifier,
                actions = {
                    EPaperTopAppBarActions(
                        uiState = uiState,
                        context = context,
                        title = title,
                        colors = colors,
                        textStyle = textStyle,
                        iconSize = iconSize,
                        onOnboardingIconClicked = onOnboardingIconClicked,
                        onTileViewClicked = onTileViewClicked,
                        onDownloadsClicked = onDownloadsClicked,
                        isTileViewEnabled = isTileViewEnabled,
                        isCalendarViewEnabled = isCalendarViewEnabled,
                        onCalendarClicked = onCalendarClicked,
                        onSelectAllClicked = onSelectAllClicked,
                    )
                },
                colors = topAppBarColors,
            )
            // Sits under the bar in the Column, so the bar and divider stack vertically and share
            // the theme-derived colors.
            HorizontalDivider(
                thickness = 1.dp,
                color = EPaperTheme.colors.topAppBarDividerColor(colors),
            )
        }
    }
}

@Composable
@MainDevicesPreviews
fun EPaperTopAppBarPreview() {
    EPaperTheme {
    }
}

@Composable
@MainDevicesPreviews
fun EPaperTopAppBarTileViewPreview() {
    EPaperTheme {
    }
}

@Composable
@MainDevicesPreviews
fun EPaperTopAppBarCalendarOpenPreview() {
    EPaperTheme {
    }
}

/**
 * Container color for the bar: backgroundColorLight and backgroundColorDark are handed to
 * color(...), and its value is returned.
 */
fun EPaperThemeColors.topAppBarBackgroundColor(
    colors: EPaperTopAppBarColors,
): Color = color(
    colors.backgroundColorLight,
    colors.backgroundColorDark,
).value

/**
 * Divider color, built the same way from dividerColorLight and dividerColorDark.
 */
fun EPaperThemeColors.topAppBarDividerColor(
    colors: EPaperTopAppBarColors,
): Color = color(
    colors.dividerColorLight,
    colors.dividerColorDark,
).value

/**
 * Title color, built from titleColorLight and titleColorDark in the same way.
 */
fun EPaperThemeColors.topAppBarTitleColor(
    colors: EPaperTopAppBarColors,
): Color = color(
    colors.titleColorLight,
    colors.titleColorDark,
).value

/**
 * Icon tint, built from iconTintColorLight and iconTintColorDark in the same way.
 */
fun EPaperThemeColors.topAppBarIconTintColor(
    colors: EPaperTopAppBarColors,
): Color = color(
    colors.iconTintColorLight,
    colors.iconTintColorDark,
).value

/**
 * Stacks three fading buttons at the top-start of one Box so they take a single slot. Their
 * conditions cannot hold together: onboarding needs showTileView false, and the other two split
 * showTileView true by showDownloadsScreen. For example, showTileView=true with
 * showDownloadsScreen=false shows only the tile-view button. If showTileView is false while the
 * onboarding screen is showing, no button is visible.
 */
@Composable
fun LeftAlignedIcon(
    uiState: EPaperUIState,
    modifier: Modifier = Modifier,
    colors: EPaperTopAppBarColors = EPaperTopAppBarColors(),
    iconSize: Dp = 24.dp,
    onOnboardingIconClicked: () -> Unit = {},
    onTileViewClicked: () -> Unit = {},
    onDownloadsClicked: () -> Unit = {},
) {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // Onboarding button: shown when neither the tile view nor the onboarding screen is open.
        AnimatedVisibility(
            visible = !uiState.showTileView && !uiState.showOnboardingScreen,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            IconButton(onClick = onOnboardingIconClicked, modifier = modifier) {
                onboardingIconContent(colors, iconSize)
            }
        }
        // Tile-view button: shown when the tile view is open and the downloads screen is not.
        AnimatedVisibility(
            visible = uiState.showTileView && !uiState.showDownloadsScreen,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            IconButton(onClick = onTileViewClicked, modifier = modifier) {
                leftTileViewIconContent(colors, iconSize)
            }
        }
        // Downloads button: shown when both the tile view and the downloads screen are open.
        AnimatedVisibility(
            visible = uiState.showTileView && uiState.showDownloadsScreen,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            IconButton(onClick = onDownloadsClicked, modifier = modifier) {
                leftDownloadsIconContent(colors, iconSize)
            }
        }
    }
}

/**
 * While the onboarding screen shows, nothing is emitted at all, so these icons vanish without the
 * fade used elsewhere. Otherwise a calendar button sits in the Row, followed by a Box that stacks
 * the other four buttons in one slot.
 */
@Composable
fun RightAlignedIcons(
    uiState: EPaperUIState,
    modifier: Modifier = Modifier,
    isTileViewEnabled: Boolean = false,
    isCalendarViewEnabled: Boolean = true,
    colors: EPaperTopAppBarColors = EPaperTopAppBarColors(),
    iconSize: Dp = 24.dp,
    onCalendarClicked: () -> Unit = {},
    onTileViewClicked: () -> Unit = {},
    onDownloadsClicked: () -> Unit = {},
    onSelectAllClicked: () -> Unit = {},
) {
    if (!uiState.showOnboardingScreen) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = modifier,
        ) {
            // Calendar button: shown only when the calendar and tile view are both closed and
            // isCalendarViewEnabled is true. For example, with isCalendarViewEnabled=false it
            // never appears.
            AnimatedVisibility(
                visible = !uiState.showCalendar && !uiState.showTileView && isCalendarViewEnabled,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                IconButton(onClick = onCalendarClicked) {
                    calendarIconContent(colors, iconSize)
                }
            }
            // Stacking keeps the row width fixed while these buttons cross-fade in the same
            // position.
            Box(contentAlignment = Alignment.TopStart) {
                // The package-qualified name selects the top-level AnimatedVisibility rather than
                // the RowScope extension, which the layout scope marker bars from the outer Row's
                // receiver inside this Box. This button needs the calendar and tile view closed
                // and isTileViewEnabled true.
                androidx.compose.animation.AnimatedVisibility(
                    visible = !uiState.showCalendar && !uiState.showTileView && isTileViewEnabled,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    IconButton(onClick = onTileViewClicked) {
                        rightTileViewIconContent(colors, iconSize)
                    }
                }
                // Shown whenever the calendar is open; it sends its click to the same
                // onCalendarClicked as the calendar button in the Row.
                androidx.compose.animation.AnimatedVisibility(
                    visible = uiState.showCalendar,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    IconButton(onClick = onCalendarClicked) {
                        rightCalendarIconContent(colors, iconSize)
                    }
                }
                // Downloads button: also needs showEditIssuesIcon, so the tile view without the
                // downloads screen can still show no right-hand icon.
                androidx.compose.animation.AnimatedVisibility(
                    visible = uiState.showTileView && !uiState.showDownloadsScreen && uiState.showEditIssuesIcon,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    IconButton(onClick = onDownloadsClicked) {
                        rightDownloadsIconContent(colors, iconSize)
                    }
                }
                // Select-all button: replaces the downloads button once the downloads screen is
                // open. It passes uiState to its icon content, so the drawn icon can depend on
                // that state.
                androidx.compose.animation.AnimatedVisibility(
                    visible = uiState.showTileView && uiState.showDownloadsScreen,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    IconButton(onClick = onSelectAllClicked) {
                        selectAllIconContent(uiState, colors, iconSize)
                    }
                }
            }
        }
    }
}
