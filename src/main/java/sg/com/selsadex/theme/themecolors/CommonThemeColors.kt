/*
 * Supplies the app's common theme colors. Each one is a private holder that the color helper
 * builds once, when the object is constructed, from two color arguments. Overrides of the base
 * class's properties then expose those holders. Every override getter reads its holder's value on
 * each access, so callers get whatever the holder reports at that moment rather than a Color
 * captured at construction. The private holders carry a 2 or Color suffix so their names don't
 * clash with the overrides they back.
 */
package sg.com.selsadex.theme.themecolors

import androidx.compose.ui.graphics.Color
import sg.com.selsadex.theme.*
import sg.com.selsadex.theme.colors.BaseCommonThemeColors
import sg.com.selsadex.theme.colors.ThemeColors

/**
 * The constructor is internal, so only code in the same module can create this object. The type
 * argument goes straight to the base class, and nothing in this class reads it.
 */
class CommonThemeColors internal constructor(type: ThemeColors.Type) : BaseCommonThemeColors(type) {

    //App specific colors
    // The top-level colors are qualified because the overrides below share their names.
    private val iapRestorePurchaseColor = color(sg.com.selsadex.theme.iapRestorePurchase, sg.com.selsadex.theme.iapRestorePurchase)

    private val iapProductRenewableColor = color(sg.com.selsadex.theme.iapProductRenewable, sg.com.selsadex.theme.iapProductSummary)

    private val iapProductSummaryColor = color(sg.com.selsadex.theme.iapProductSummary, sg.com.selsadex.theme.iapProductRenewable)

    override val iapRestorePurchase: Color
        get() = iapRestorePurchaseColor.value

    override val iapProductRenewable: Color
        get() = iapProductRenewableColor.value

    override val iapProductSummary: Color
        get() = iapProductSummaryColor.value

    /**
     * The holders from here on back the keyword, tab, author and playlist overrides further down.
     * Each one pairs a Light-named constant with its Night-named counterpart.
     */
    private val keywordDividerColor2 = color(keywordDividerColorLight, keywordDividerColorNight)

    private val keywordSearchTextFieldFocusedLabelColor2 = color(
        keywordSearchTextFieldFocusedLabelColorLight,
        keywordSearchTextFieldFocusedLabelColorNight
    )

    private val keywordSearchTextFieldUnfocusedLabelColor2 = color(
        keywordSearchTextFieldUnfocusedLabelColorLight,
        keywordSearchTextFieldUnfocusedLabelColorNight
    )

    private val keywordSearchTextFieldBackgroundColor2 = color(
        keywordSearchTextFieldBackgroundColorLight,
        keywordSearchTextFieldBackgroundColorNight
    )

    private val keywordItemDefaultTextColor2 = color(
        keywordItemDefaultTextColorLight,
        keywordItemDefaultTextColorNight
    )

    /**
     * These are inline ARGB literals with a full 0xFF alpha; 0xFFFFFFFF is opaque white, the same
     * color as the Color.White used in other pairs.
     */
    private val tabIndicatorColor2 = color(
        Color(0xFF1D315C),
        Color(0xFFFFFFFF)
    )

    private val authorCardBackgroundColor2 = color(
        authorCardBackgroundColorLight,
        authorCardBackgroundColorNight
    )

    private val authorContentTextColor2 = color(
        authorContentTextColorLight,
        authorContentTextColorNight
    )

    private val myPlaylistPagerBackgroundColor2 = color(
        colorWhite,
        backgroundColorNight
    )

    /**
     * These holders back the overrides under the Specific to Audio comment, and like the ones
     * above they are built during construction in declaration order.
     */
    private val podcastPlaylistTextColor = color(
        Color(0xFF464646),
        Color(0xFFFFFFFF)
    )

    private val podcastProgramInfoCardBackgroundColor = color(
        Color.White,
        backgroundColorNight
    )

    /**
     * filterChipContentColor and tabsRowBackgroundColor take the same primaryColor pair but are
     * separate holders, so either one can be repointed without touching the other.
     */
    private val filterChipContentColor = color(
        primaryColor,
        primaryColorNight
    )

    private val defaultTintColor = color(
        defaultTintLight,
        Color.White
    )

    /**
     * The first argument is qualified because an unqualified surfaceColor inside this initializer
     * would resolve to the property being declared rather than the top-level constant, and Kotlin
     * would reject that recursive reference.
     */
    private val surfaceColor = color(
        sg.com.selsadex.theme.surfaceColor,
        surfaceColorNight
    )

    private val tabsRowBackgroundColor = color(
        primaryColor,
        primaryColorNight
    )

    private val tabsBackgroundColor = color(
        Color.White,
        backgroundColorNight
    )

    /**
     * subscriptTopBarTextColor and emptyBookmarkTextColor share the onSecondary pair but stay
     * independent holders, so each can change on its own.
     */
    private val subscriptTopBarTextColor = color(
        onSecondary,
        onSecondaryNight
    )

    private val emptyBookmarkTextColor = color(
        onSecondary,
        onSecondaryNight
    )

    private val subscriptTopBarContentColor = color(
        onSurfaceColor,
        onSurfaceColorNight
    )

    private val podcastItemCardTitleTextColor = color(
        colorGrey,
        colorWhite
    )

    /**
     * Each override is a custom getter with no backing field, so every call reads .value from its
     * holder instead of returning a stored Color.
     */
    override val keywordDividerColor: Color
        get() = keywordDividerColor2.value

    override val keywordSearchTextFieldFocusedLabelColor: Color
        get() = keywordSearchTextFieldFocusedLabelColor2.value

    override val keywordSearchTextFieldUnfocusedLabelColor: Color
        get() = keywordSearchTextFieldUnfocusedLabelColor2.value

    override val keywordSearchTextFieldBackgroundColor: Color
        get() = keywordSearchTextFieldBackgroundColor2.value

    override val keywordItemDefaultTextColor: Color
        get() = keywordItemDefaultTextColor2.value

    override val tabIndicatorColor: Color
        get() = tabIndicatorColor2.value

    override val authorCardBackgroundColor: Color
        get() = authorCardBackgroundColor2.value

    override val authorContentTextColor: Color
        get() = authorContentTextColor2.value

    override val myPlaylistPagerBackgroundColor: Color
        get() = myPlaylistPagerBackgroundColor2.value

    //Specific to Audio
    override val podcastPlaylistText: Color
        get() = podcastPlaylistTextColor.value

    override val podcastProgramInfoCardBackground: Color
        get() = podcastProgramInfoCardBackgroundColor.value

    override val filterChipContent: Color
        get() = filterChipContentColor.value

    /**
     * defaultTint pairs defaultTintLight with plain Color.White rather than with a Night-named
     * constant.
     */
    override val defaultTint: Color
        get() = defaultTintColor.value

    override val surface: Color
        get() = surfaceColor.value

    override val tabsRowBackground: Color
        get() = tabsRowBackgroundColor.value

    override val tabsBackground: Color
        get() = tabsBackgroundColor.value

    override val subscriptTopBarText: Color
        get() = subscriptTopBarTextColor.value

    /**
     * The top bar's content uses the onSurface pair, while its text, a few lines up, uses the
     * onSecondary pair, so the two can differ in either theme.
     */
    override val subscriptTopBarContent: Color
        get() = subscriptTopBarContentColor.value

    override val emptyBookmarkText: Color
        get() = emptyBookmarkTextColor.value

    /**
     * This is the only holder built from colorGrey; its second color, colorWhite, is also used by
     * the playlist pager background.
     */
    override val podcastItemCardTitleText: Color
        get() = podcastItemCardTitleTextColor.value
}
