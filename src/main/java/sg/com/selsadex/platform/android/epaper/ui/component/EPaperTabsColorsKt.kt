@file:JvmName("EPaperTabsColorsKt")

package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.ui.graphics.Color
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperThemeColors

/**
 * Returns the text color for the selected tab, picked from its light and dark variants.
 */
internal fun EPaperThemeColors.ePaperActiveTabTextColor(colors: EPaperTabsColors): Color =
    color(colors.activeTabTextColorLight, colors.activeTabTextColorDark).value

/**
 * Returns the underline color of the active tab.
 */
internal fun EPaperThemeColors.ePaperActiveTabUnderlineColor(colors: EPaperTabsColors): Color =
    color(colors.activeTabUnderlineColorLight, colors.activeTabUnderlineColorDark).value

/**
 * Returns the text color for unselected tabs.
 */
internal fun EPaperThemeColors.ePaperInactiveTabTextColor(colors: EPaperTabsColors): Color =
    color(colors.inactiveTabTextColorLight, colors.inactiveTabTextColorDark).value

/**
 * Returns the underline color of inactive tabs.
 */
internal fun EPaperThemeColors.ePaperInactiveTabUnderlineColor(colors: EPaperTabsColors): Color =
    color(colors.inactiveTabUnderlineColorLight, colors.inactiveTabUnderlineColorDark).value

/**
 * Returns the tabs row background color.
 */
internal fun EPaperThemeColors.ePaperTabsBackgroundColor(colors: EPaperTabsColors): Color =
    color(colors.backgroundColorLight, colors.backgroundColorDark).value
