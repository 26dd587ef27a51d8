@file:JvmName("EPaperTabsColorsKt")

package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.ui.graphics.Color
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperThemeColors

/**
 * Returns the text color for the selected tab, picked from its light and dark variants.
 */
internal fun ePaperActiveTabTextColor(colors: EPaperThemeColors, tabsColors: EPaperTabsColors): Color =
    colors.color(tabsColors.activeTabTextColorLight, tabsColors.activeTabTextColorDark).value

/**
 * Returns the underline color of the active tab.
 */
internal fun ePaperActiveTabUnderlineColor(colors: EPaperThemeColors, tabsColors: EPaperTabsColors): Color =
    colors.color(tabsColors.activeTabUnderlineColorLight, tabsColors.activeTabUnderlineColorDark).value

/**
 * Returns the text color for unselected tabs.
 */
internal fun ePaperInactiveTabTextColor(colors: EPaperThemeColors, tabsColors: EPaperTabsColors): Color =
    colors.color(tabsColors.inactiveTabTextColorLight, tabsColors.inactiveTabTextColorDark).value

/**
 * Returns the underline color of inactive tabs.
 */
internal fun ePaperInactiveTabUnderlineColor(colors: EPaperThemeColors, tabsColors: EPaperTabsColors): Color =
    colors.color(tabsColors.inactiveTabUnderlineColorLight, tabsColors.inactiveTabUnderlineColorDark).value

/**
 * Returns the tabs row background color.
 */
internal fun ePaperTabsBackgroundColor(colors: EPaperThemeColors, tabsColors: EPaperTabsColors): Color =
    colors.color(tabsColors.backgroundColorLight, tabsColors.backgroundColorDark).value
