package sg.com.selsadex.app.reorderablemenu.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The menu's colours under the names its screen passes (ReorderableMenuScreen's getCustomColors); the defaults are
 * the library menu's (sg.com.selsadex.reorderablemenu.theme). Locked items take the grey text and the filled toggle's
 * text takes the background colour, as in the library.
 */
fun reorderableDefaultColors(
    titleTextColor: Color = Color(0xFF464646),
    backgroundColor: Color = Color.White,
    itemBackgroundColor: Color = Color(0xFFF4F5F7),
    itemTextColor: Color = Color(0xFF464646),
    deleteIconColor: Color = Color(0xFF6F6F6F),
    toggleButtonBackground: Color = Color(0xFFA80034),
    dividerColor: Color = Color(0xFFE0E0E0),
    toggleButtonTextColor: Color = Color(0xFF9E9E9E),
    selectedItemTextColor: Color = Color(0xFF464646),
    highlightedItemColor: Color = Color(0xFFF6E6EB),
) = ReorderableMenuColors(
    titleText = titleTextColor,
    divider = dividerColor,
    menuItemBackground = itemBackgroundColor,
    menuItemTextColor = itemTextColor,
    menuItemTextColorLocked = Color(0xFF9E9E9E),
    deleteIcon = deleteIconColor,
    toggleButtonBackground = toggleButtonBackground,
    toggleButtonTitleText = toggleButtonTextColor,
    toggleButtonTitleTextEnabledColor = backgroundColor,
    selectedMenuItem = selectedItemTextColor,
    background = backgroundColor,
    highlightedItemColor = highlightedItemColor,
)

val LocalColors = staticCompositionLocalOf { reorderableDefaultColors() }
