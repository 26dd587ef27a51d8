package sg.com.selsadex.reorderablemenu.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The menu's colours from the roles its screen names: locked (non-editable) items and editable ones, the toggle
 * button, the delete icon, the container and the highlighted item. The filled toggle's text takes the container's
 * colour.
 */
fun reorderableDefaultColors(
    titleTextColor: Color = Color(0xFF464646),
    dividerColor: Color = Color(0xFFE0E0E0),
    nonEditableBackgroundColor: Color = Color(0xFFF4F5F7),
    nonEditableTextColor: Color = Color(0xFF9E9E9E),
    removeItemIconColor: Color = Color(0xFF6F6F6F),
    toggleButtonBackgroundColor: Color = Color(0xFFA80034),
    toggleButtonContentColor: Color = Color(0xFF9E9E9E),
    editableTextColor: Color = Color(0xFF464646),
    containerBackgroundColor: Color = Color.White,
    highlightedItemBackgroundColor: Color = Color(0xFFF6E6EB),
) = ReorderableMenuColors(
    titleText = titleTextColor,
    divider = dividerColor,
    menuItemBackground = nonEditableBackgroundColor,
    menuItemTextColor = editableTextColor,
    menuItemTextColorLocked = nonEditableTextColor,
    deleteIcon = removeItemIconColor,
    toggleButtonBackground = toggleButtonBackgroundColor,
    toggleButtonTitleText = toggleButtonContentColor,
    toggleButtonTitleTextEnabledColor = containerBackgroundColor,
    selectedMenuItem = editableTextColor,
    background = containerBackgroundColor,
    highlightedItemColor = highlightedItemBackgroundColor,
)

val LocalColors = staticCompositionLocalOf { reorderableDefaultColors() }
