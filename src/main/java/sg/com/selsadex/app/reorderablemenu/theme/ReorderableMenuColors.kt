/*
 * Holds the menu's color palette as Compose snapshot state, so each color read during composition
 * is tracked on its own. Colors come in through the constructor; afterwards they can be written
 * only inside this module through the internal setters, or from anywhere through updateColorsFrom,
 * which copies every color from another instance. copy builds a separate instance and leaves this
 * one untouched, so a caller can derive a changed palette with copy and then apply it to the
 * instance already in use with updateColorsFrom.
 */
package sg.com.selsadex.app.reorderablemenu.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

class ReorderableMenuColors(
    titleText: Color,
    divider: Color,
    menuItemBackground: Color,
    menuItemTextColor: Color,
    menuItemTextColorLocked: Color,
    deleteIcon: Color,
    toggleButtonBackground: Color,
    toggleButtonTitleText: Color,
    toggleButtonTitleTextEnabledColor: Color,
    selectedMenuItem: Color,
    background: Color,
    highlightedItemColor: Color
) {
    /**
     * Each color has its own mutableStateOf, so changing one color recomposes only the composables
     * that read that color.
     */
    var titleText by mutableStateOf(titleText)
        internal set
    var divider by mutableStateOf(divider)
        internal set
    var menuItemBackground by mutableStateOf(menuItemBackground)
        internal set
    var menuItemTextColor by mutableStateOf(menuItemTextColor)
        internal set
    var menuItemTextColorLocked by mutableStateOf(menuItemTextColorLocked)
        internal set
    var deleteIcon by mutableStateOf(deleteIcon)
        internal set
    var toggleButtonBackground by mutableStateOf(toggleButtonBackground)
        internal set
    var toggleButtonTitleText by mutableStateOf(toggleButtonTitleText)
        internal set
    var selectedMenuItem by mutableStateOf(selectedMenuItem)
        internal set
    var toggleButtonTitleTextEnabledColor by mutableStateOf(toggleButtonTitleTextEnabledColor)
        internal set
    var background by mutableStateOf(background)
        internal set
    var highlightedItemColor by mutableStateOf(highlightedItemColor)
        internal set

    /**
     * Any argument left out keeps this instance's current value; background has no parameter and
     * is always taken from this instance, so the copy's background always matches the original's.
     */
    fun copy(
        titleText: Color = this.titleText,
        divider: Color = this.divider,
        menuItemBackground: Color = this.menuItemBackground,
        menuItemTextColor: Color = this.menuItemTextColor,
        menuItemTextColorLocked: Color = this.menuItemTextColorLocked,
        deleteIcon: Color = this.deleteIcon,
        toggleButtonBackground: Color = this.toggleButtonBackground,
        toggleButtonTitleText: Color = this.toggleButtonTitleText,
        selectedMenuItem: Color = this.selectedMenuItem,
        toggleButtonTitleTextEnabledColor: Color = this.toggleButtonTitleTextEnabledColor,
        highlightedItemColor: Color = this.highlightedItemColor,
    ): ReorderableMenuColors = ReorderableMenuColors(
        titleText = titleText,
        divider = divider,
        menuItemBackground = menuItemBackground,
        menuItemTextColor = menuItemTextColor,
        menuItemTextColorLocked = menuItemTextColorLocked,
        deleteIcon = deleteIcon,
        toggleButtonBackground = toggleButtonBackground,
        toggleButtonTitleText = toggleButtonTitleText,
        selectedMenuItem = selectedMenuItem,
        toggleButtonTitleTextEnabledColor = toggleButtonTitleTextEnabledColor,
        background = this.background,
        highlightedItemColor = highlightedItemColor
    )

    /**
     * Updates this instance in place, so composables already reading it recompose without a new
     * object being provided.
     */
    fun updateColorsFrom(other: ReorderableMenuColors) {
        // Assigns all twelve colors one at a time; because mutableStateOf uses structural equality
        // by default, assigning a color equal to the current one does not invalidate its readers.
        titleText = other.titleText
        divider = other.divider
        menuItemBackground = other.menuItemBackground
        menuItemTextColor = other.menuItemTextColor
        menuItemTextColorLocked = other.menuItemTextColorLocked
        deleteIcon = other.deleteIcon
        toggleButtonBackground = other.toggleButtonBackground
        toggleButtonTitleText = other.toggleButtonTitleText
        selectedMenuItem = other.selectedMenuItem
        toggleButtonTitleTextEnabledColor = other.toggleButtonTitleTextEnabledColor
        background = other.background
        highlightedItemColor = other.highlightedItemColor
    }

}
