/*
 * Supplies the colors for the quota-exceeded and alert-dialog screens as read-only properties on
 * top of ThemeColors, which receives the constructor's type. Each public property is a getter that
 * reads .value from a private holder built by the inherited color helper from a pair of colors, so
 * the value is looked up again on every read. The holders are assigned in declaration order during
 * construction, so the getters only work once construction has finished.
 */
package sg.com.selsadex.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Abstract, so a concrete subclass supplies the type. Subclasses can override the open properties
 * but not the dialog-region ones.
 */
abstract class BaseLoginThemeColors(type: ThemeColors.Type) : ThemeColors(type) {

    /**
     * The getter is open but its holder is private, so an override replaces the value outright
     * rather than changing the pair given to color.
     */
    open val quotaExceededTitleColor: Color get() = quotaExceededTitleColorLazy.value
    private val quotaExceededTitleColorLazy = color(Color.Black, Color.White)

    open val quotaExceededTextColor: Color get() = quotaExceededTextColorLazy.value
    private val quotaExceededTextColorLazy = color(Color.Black, Color.White)

    open val quotaExceededDeviceColor: Color get() = quotaExceededDeviceColorLazy.value
    private val quotaExceededDeviceColorLazy = color(Color.Black, Color.White)

    open val quotaExceededUnselectedDeviceBorderColor: Color get() = quotaExceededUnselectedDeviceBorderColorLazy.value
    private val quotaExceededUnselectedDeviceBorderColorLazy = color(Color.Black, Color.White)

    open val quotaExceededSelectedDeviceBorderColor: Color get() = quotaExceededSelectedDeviceBorderColorLazy.value
    private val quotaExceededSelectedDeviceBorderColorLazy = color(Color.Black, Color.White)

    open val quotaExceededLastActiveColor: Color get() = quotaExceededLastActiveColorLazy.value
    private val quotaExceededLastActiveColorLazy = color(Color.Black, Color.White)

    open val quotaExceededCheckboxColor: Color get() = quotaExceededCheckboxColorLazy.value
    private val quotaExceededCheckboxColorLazy = color(Color.Black, Color.White)

    open val quotaExceededCheckboxBorderColor: Color get() = quotaExceededCheckboxBorderColorLazy.value
    private val quotaExceededCheckboxBorderColorLazy = color(Color.Black, Color.White)

    open val quotaExceededBorderColor: Color get() = quotaExceededBorderColorLazy.value
    private val quotaExceededBorderColorLazy = color(Color.Black, Color.White)

    open val quotaExceededBorderTextColor: Color get() = quotaExceededBorderTextColorLazy.value
    private val quotaExceededBorderTextColorLazy = color(Color.Black, Color.White)

    open val quotaExceededFillColor: Color get() = quotaExceededFillColorLazy.value
    /**
     * Fill takes White then Black, the reverse of the text colors around it, as do the surface,
     * border fill and checkmark holders below, so these sit on the opposite side of the pair from
     * the text drawn on them.
     */
    private val quotaExceededFillColorLazy = color(Color.White, Color.Black)

    open val quotaExceededFillTextColor: Color get() = quotaExceededFillTextColorLazy.value
    private val quotaExceededFillTextColorLazy = color(Color.Black, Color.White)

    open val quotaExceededCSTextColor: Color get() = quotaExceededCSTextColorLazy.value
    private val quotaExceededCSTextColorLazy = color(Color.Black, Color.White)

    open val quotaExceededContactTextColor: Color get() = quotaExceededContactTextColorLazy.value
    private val quotaExceededContactTextColorLazy = color(Color.Black, Color.White)

    open val quotaExceededSurfaceColor: Color get() = quotaExceededSurfaceColorLazy.value
    private val quotaExceededSurfaceColorLazy = color(Color.White, Color.Black)

    open val quotaExceededBorderFillColor: Color get() = quotaExceededBorderFillColorLazy.value
    private val quotaExceededBorderFillColorLazy = color(Color.White, Color.Black)

    open val quotaExceededCheckmarkColor: Color get() = quotaExceededCheckmarkColorLazy.value
    private val quotaExceededCheckmarkColorLazy = color(Color.White, Color.Black)

    open val quotaExceededFillStartColor: Color get() = quotaExceededFillStartColorLazy.value
    private val quotaExceededFillStartColorLazy = color(Color.Black, Color.White)

    // region Dialog Colors
    val alertDialogColor: Color get() = alertDialogColorLazy.value
    /**
     * The dialog background reverses the pair used by its text color on the next entry, following
     * the same pattern as fill and surface.
     */
    private val alertDialogColorLazy = color(Color.White, Color.Black)

    val alertDialogTextColor: Color get() = alertDialogTextColorLazy.value
    private val alertDialogTextColorLazy = color(Color.Black, Color.White)

    val alertButtonTextColor: Color get() = alertButtonTextColorLazy.value
    /**
     * Both arguments are the same shared color, so this value is identical for either color the
     * helper is given. The disabled button color works the same way.
     */
    private val alertButtonTextColorLazy = color(CommonColor.blue60, CommonColor.blue60)

    val disableButtonColor: Color get() = disableButtonColorLazy.value
    private val disableButtonColorLazy = color(CommonColor.grey25, CommonColor.grey25)
    // endregion
}
