/*
 * Holds the menu's twelve colors as Compose state, so composables that read a color recompose when
 * it changes. Each color pairs a private mutableStateOf holder with a property whose getter reads
 * that holder and whose setter is internal to the module. copy builds a separate instance with
 * fresh state holders, while updateColorsFrom overwrites this instance's holders in place, so code
 * that already holds this object sees the new values.
 */
package sg.com.selsadex.reorderablemenu.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * Constructor arguments only seed the state holders below; later changes go through the internal
 * setters.
 */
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
     * Reading titleText during composition goes through this holder's value, which registers the
     * reader for recomposition.
     */
    private val titleTextState = mutableStateOf(titleText)
    var titleText: Color
        get() = titleTextState.value
        /**
         * Internal, so code outside this module can change colors only by building a new instance
         * or by calling updateColorsFrom.
         */
        internal set(value) {
            titleTextState.value = value
        }

    private val dividerState = mutableStateOf(divider)
    var divider: Color
        get() = dividerState.value
        internal set(value) {
            dividerState.value = value
        }

    private val menuItemBackgroundState = mutableStateOf(menuItemBackground)
    var menuItemBackground: Color
        get() = menuItemBackgroundState.value
        internal set(value) {
            menuItemBackgroundState.value = value
        }

    private val menuItemTextColorState = mutableStateOf(menuItemTextColor)
    var menuItemTextColor: Color
        get() = menuItemTextColorState.value
        internal set(value) {
            menuItemTextColorState.value = value
        }

    private val menuItemTextColorLockedState = mutableStateOf(menuItemTextColorLocked)
    var menuItemTextColorLocked: Color
        get() = menuItemTextColorLockedState.value
        internal set(value) {
            menuItemTextColorLockedState.value = value
        }

    private val deleteIconState = mutableStateOf(deleteIcon)
    var deleteIcon: Color
        get() = deleteIconState.value
        internal set(value) {
            deleteIconState.value = value
        }

    private val toggleButtonBackgroundState = mutableStateOf(toggleButtonBackground)
    var toggleButtonBackground: Color
        get() = toggleButtonBackgroundState.value
        internal set(value) {
            toggleButtonBackgroundState.value = value
        }

    private val toggleButtonTitleTextState = mutableStateOf(toggleButtonTitleText)
    var toggleButtonTitleText: Color
        get() = toggleButtonTitleTextState.value
        internal set(value) {
            toggleButtonTitleTextState.value = value
        }

    private val selectedMenuItemState = mutableStateOf(selectedMenuItem)
    var selectedMenuItem: Color
        get() = selectedMenuItemState.value
        internal set(value) {
            selectedMenuItemState.value = value
        }

    private val toggleButtonTitleTextEnabledColorState = mutableStateOf(toggleButtonTitleTextEnabledColor)
    var toggleButtonTitleTextEnabledColor: Color
        get() = toggleButtonTitleTextEnabledColorState.value
        internal set(value) {
            toggleButtonTitleTextEnabledColorState.value = value
        }

    private val backgroundState = mutableStateOf(background)
    var background: Color
        get() = backgroundState.value
        internal set(value) {
            backgroundState.value = value
        }

    private val highlightedItemColorState = mutableStateOf(highlightedItemColor)
    var highlightedItemColor: Color
        get() = highlightedItemColorState.value
        internal set(value) {
            highlightedItemColorState.value = value
        }

    /**
     * There is no background parameter, so the result always keeps this instance's background. For
     * example, copy(divider = Color.Red) returns an instance with new state holders and every
     * color equal to this one's except divider. The arguments go to the constructor by position,
     * and the constructor puts toggleButtonTitleTextEnabledColor before selectedMenuItem, unlike
     * this parameter list, so keep that order when editing the call.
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
        highlightedItemColor: Color = this.highlightedItemColor
    ) = ReorderableMenuColors(
        titleText,
        divider,
        menuItemBackground,
        menuItemTextColor,
        menuItemTextColorLocked,
        deleteIcon,
        toggleButtonBackground,
        toggleButtonTitleText,
        toggleButtonTitleTextEnabledColor,
        selectedMenuItem,
        background,
        highlightedItemColor
    )

    /**
     * Copies all twelve colors into this instance's existing state holders. Every composable
     * reading this object then recomposes with the new values without a new object being provided.
     * Each assignment is a separate state write.
     */
    fun updateColorsFrom(other: ReorderableMenuColors) {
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
        // background is copied here, although copy cannot change it.
        background = other.background
        highlightedItemColor = other.highlightedItemColor
    }
}
