/*
 * Theme colours that pass the chosen ThemeColors type straight to PlatformThemeColors.
 */
package sg.com.selsadex.platform.android.uikit.ui.theme

import sg.com.selsadex.platform.android.theme.PlatformThemeColors
import sg.com.selsadex.platform.android.theme.ThemeColors

class UIKitThemeColors(
    type: ThemeColors.Type
) : PlatformThemeColors(type)
