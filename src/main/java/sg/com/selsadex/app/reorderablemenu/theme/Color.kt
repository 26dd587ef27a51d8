package sg.com.selsadex.app.reorderablemenu.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The menu's colours where no ReorderableMenuTheme provides them: the library menu's defaults
 * (sg.com.selsadex.reorderablemenu.theme). Locked items take the grey text and the filled toggle's
 * text takes the background colour, as in the library.
 */
val LocalColors = staticCompositionLocalOf {
    ReorderableMenuColors(
        titleText = Color(0xFF464646),
        divider = Color(0xFFE0E0E0),
        menuItemBackground = Color(0xFFF4F5F7),
        menuItemTextColor = Color(0xFF464646),
        menuItemTextColorLocked = Color(0xFF9E9E9E),
        deleteIcon = Color(0xFF6F6F6F),
        toggleButtonBackground = Color(0xFFA80034),
        toggleButtonTitleText = Color(0xFF9E9E9E),
        toggleButtonTitleTextEnabledColor = Color.White,
        selectedMenuItem = Color(0xFF464646),
        background = Color.White,
        highlightedItemColor = Color(0xFFF6E6EB),
    )
}
