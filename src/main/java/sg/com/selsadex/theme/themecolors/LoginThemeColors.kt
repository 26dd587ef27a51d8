/*
 * Supplies the login screen's quota-exceeded colors. Eighteen private holders, each built once at
 * construction by the color helper from a Light-named and a Night-named constant, back eighteen
 * overrides of the base class's properties, one to one. Each override getter reads its holder's
 * value on every access and stores no Color of its own. The holders are initialized in declaration
 * order when the object is created.
 */
package sg.com.selsadex.theme.themecolors

import androidx.compose.ui.graphics.Color
import sg.com.selsadex.theme.*
import sg.com.selsadex.theme.colors.BaseLoginThemeColors
import sg.com.selsadex.theme.colors.ThemeColors

/**
 * The constructor is internal, so creation is limited to this module, and the type argument is
 * passed only to the base class.
 */
class LoginThemeColors internal constructor(type: ThemeColors.Type) : BaseLoginThemeColors(type) {

    /**
     * The 2 suffix keeps each holder's name distinct from the override of the same base name
     * further down, which it backs.
     */
    private val quotaExceededTitleColor2 =
        color(quotaExceededTitleColorLight, quotaExceededTitleColorNight)

    private val quotaExceededTextColor2 =
        color(quotaExceededTextColorLight, quotaExceededTextColorNight)

    private val quotaExceededDeviceColor2 =
        color(quotaExceededDeviceColorLight, quotaExceededDeviceColorNight)

    /**
     * Selected and unselected device borders are separate pairs, so the two selection states can
     * look different in each theme.
     */
    private val quotaExceededUnselectedDeviceBorderColor2 = color(
        quotaExceededUnselectedDeviceBorderColorLight,
        quotaExceededUnselectedDeviceBorderColorNight
    )

    private val quotaExceededSelectedDeviceBorderColor2 = color(
        quotaExceededSelectedDeviceBorderColorLight,
        quotaExceededSelectedDeviceBorderColorNight
    )

    private val quotaExceededLastActiveColor2 =
        color(quotaExceededLastActiveColorLight, quotaExceededLastActiveColorNight)

    /**
     * The checkbox and its border are separate pairs, so the box fill and its outline can be
     * changed independently.
     */
    private val quotaExceededCheckboxColor2 =
        color(quotaExceededCheckboxColorLight, quotaExceededCheckboxColorNight)

    private val quotaExceededCheckboxBorderColor2 = color(
        quotaExceededCheckboxBorderColorLight,
        quotaExceededCheckboxBorderColorNight
    )

    /**
     * The border and fill holders below each come with a matching text holder, so text drawn on
     * that border or fill can get its own color per theme.
     */
    private val quotaExceededBorderColor2 =
        color(quotaExceededBorderColorLight, quotaExceededBorderColorNight)

    private val quotaExceededBorderTextColor2 =
        color(quotaExceededBorderTextColorLight, quotaExceededBorderTextColorNight)

    private val quotaExceededFillColor2 =
        color(quotaExceededFillColorLight, quotaExceededFillColorNight)

    private val quotaExceededFillTextColor2 =
        color(quotaExceededFillTextColorLight, quotaExceededFillTextColorNight)

    private val quotaExceededCSTextColor2 =
        color(quotaExceededCSTextColorLight, quotaExceededCSTextColorNight)

    private val quotaExceededContactTextColor2 =
        color(quotaExceededContactTextColorLight, quotaExceededContactTextColorNight)

    /**
     * The surface, border-fill, checkmark and fill-start holders are independent of the fill and
     * border pairs above, even where the names overlap.
     */
    private val quotaExceededSurfaceColor2 =
        color(quotaExceededSurfaceColorLight, quotaExceededSurfaceColorNight)

    private val quotaExceededBorderFillColor2 =
        color(quotaExceededBorderFillColorLight, quotaExceededBorderFillColorNight)

    private val quotaExceededCheckmarkColor2 =
        color(quotaExceededCheckmarkColorLight, quotaExceededCheckmarkColorNight)

    private val quotaExceededFillStartColor2 =
        color(quotaExceededFillStartColorLight, quotaExceededFillStartColorNight)

    /**
     * This is a custom getter without a backing field, so each call reads the holder's value
     * afresh rather than returning a Color captured at construction; every override below works
     * the same way.
     */
    override val quotaExceededTitleColor: Color
        get() = quotaExceededTitleColor2.value

    override val quotaExceededTextColor: Color
        get() = quotaExceededTextColor2.value

    override val quotaExceededDeviceColor: Color
        get() = quotaExceededDeviceColor2.value

    override val quotaExceededUnselectedDeviceBorderColor: Color
        get() = quotaExceededUnselectedDeviceBorderColor2.value

    override val quotaExceededSelectedDeviceBorderColor: Color
        get() = quotaExceededSelectedDeviceBorderColor2.value

    override val quotaExceededLastActiveColor: Color
        get() = quotaExceededLastActiveColor2.value

    override val quotaExceededCheckboxColor: Color
        get() = quotaExceededCheckboxColor2.value

    override val quotaExceededCheckboxBorderColor: Color
        get() = quotaExceededCheckboxBorderColor2.value

    override val quotaExceededBorderColor: Color
        get() = quotaExceededBorderColor2.value

    override val quotaExceededBorderTextColor: Color
        get() = quotaExceededBorderTextColor2.value

    override val quotaExceededFillColor: Color
        get() = quotaExceededFillColor2.value

    override val quotaExceededFillTextColor: Color
        get() = quotaExceededFillTextColor2.value

    override val quotaExceededCSTextColor: Color
        get() = quotaExceededCSTextColor2.value

    override val quotaExceededContactTextColor: Color
        get() = quotaExceededContactTextColor2.value

    override val quotaExceededSurfaceColor: Color
        get() = quotaExceededSurfaceColor2.value

    override val quotaExceededBorderFillColor: Color
        get() = quotaExceededBorderFillColor2.value

    override val quotaExceededCheckmarkColor: Color
        get() = quotaExceededCheckmarkColor2.value

    /**
     * This last override, like the rest, returns its holder's value at the moment of the call.
     */
    override val quotaExceededFillStartColor: Color
        get() = quotaExceededFillStartColor2.value
}
