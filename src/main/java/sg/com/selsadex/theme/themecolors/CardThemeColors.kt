/*
 * Binds a card color set to the given theme type and adds nothing beyond what the base class
 * defines.
 */
package sg.com.selsadex.theme.themecolors

import sg.com.selsadex.theme.colors.BaseCardThemeColors
import sg.com.selsadex.theme.colors.ThemeColors

class CardThemeColors internal constructor(
    type: ThemeColors.Type
): BaseCardThemeColors(type)
