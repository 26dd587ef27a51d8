/*
 * Holds shared screen colours as light/dark pairs resolved through the inherited color delegate.
 * They fall into three kinds: open properties a subclass may override, plain vals that stay the
 * same in every subclass, and three abstract in-app purchase colours that each concrete subclass
 * must supply because they carry no default pair. The search hint colour is the one computed
 * getter; it reads the unfocused label colour on each access instead of holding a pair of its own.
 */
package sg.com.selsadex.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Common colors, each with a light and a dark variant.
 */
abstract class BaseCommonThemeColors(type: ThemeColors.Type) : ThemeColors(type) {

    open val keywordDividerColor: Color by color(light = CommonColor.grey18, dark = CommonColor.grey72Opacity60)
    open val keywordSearchTextFieldFocusedLabelColor: Color by color(light = CommonColor.grey85, dark = Color.White)
    open val keywordSearchTextFieldBackgroundColor: Color by color(light = Color.White, dark = CommonColor.grey82)
    /**
     * Overriding this also changes keywordSearchTextFieldHintLabelColor, since that getter returns
     * this property.
     */
    open val keywordSearchTextFieldUnfocusedLabelColor: Color by color(light = CommonColor.grey58, dark = CommonColor.grey55)
    /** The search field's placeholder, in the unfocused label's colour (as the keyword search's placeholder label is drawn). */
    val keywordSearchTextFieldHintLabelColor: Color get() = keywordSearchTextFieldUnfocusedLabelColor

    open val keywordItemDefaultTextColor: Color by color(light = Color.Black, dark = Color.White)

    /**
     * White in both themes, unlike the theme-dependent tab colours below it.
     */
    val myPlayListTabTitleColor: Color by color(light = Color.White, dark = Color.White)
    open val tabIndicatorColor: Color by color(light = CommonColor.grey83, dark = Color.White)
    /**
     * In dark this is white, so selected titles stand apart from unSelectedTabTitleColor there.
     */
    val selectedTabTitleColor: Color by color(light = Color.Black, dark = Color.White)
    /**
     * Fixed at grey50 for both themes, so of the two title colours only the selected one varies
     * with Type.
     */
    val unSelectedTabTitleColor: Color by color(light = CommonColor.grey50, dark = CommonColor.grey50)

    open val authorCardBackgroundColor: Color by color(light = Color.White, dark = Color.Black)
    open val authorContentTextColor: Color by color(light = Color.Black, dark = Color.White)
    val authorSubHeaderTextColor: Color by color(light = Color.Black, dark = Color.White)
    val authorDividerColor: Color by color(light = Color.Black, dark = Color.White)

    open val myPlaylistPagerBackgroundColor: Color by color(light = Color.White, dark = Color.Black)
    /**
     * Inverted relative to the nearby backgrounds: black in light and white in dark.
     */
    val profileBackgroundColor: Color by color(light = Color.Black, dark = Color.White)

    open val podcastPlaylistText: Color by color(light = CommonColor.grey90, dark = Color.White)
    /**
     * The close button keeps a white background with a black cross in both themes, so the pair
     * contrasts whatever the Type.
     */
    val podcastItemCloseButtonBackgroundColor: Color by color(light = Color.White, dark = Color.White)
    val podcastItemCloseButtonCrossColor: Color by color(light = Color.Black, dark = Color.Black)


    open val podcastProgramInfoCardBackground: Color by color(light = Color.White, dark = Color.Black)


    /**
     * With no delegate or default, every non-abstract subclass must override these three or it
     * will not compile.
     */
    abstract val iapProductRenewable: Color
    abstract val iapProductSummary: Color
    abstract val iapRestorePurchase: Color
    open val filterChipContent: Color by color(light = Color.White, dark = Color.Black)
    open val defaultTint: Color by color(light = CommonColor.blackOpacity60, dark = Color.White)
    open val surface: Color by color(light = Color.White, dark = Color.Black)
    open val tabsRowBackground: Color by color(light = Color.White, dark = Color.Black)
    open val tabsBackground: Color by color(light = Color.White, dark = Color.Black)
    /**
     * White in both themes, while subscriptTopBarContent below switches from black to white with
     * the theme.
     */
    open val subscriptTopBarText: Color by color(light = Color.White, dark = Color.White)


    /**
     * Also white in both themes.
     */
    open val emptyBookmarkText: Color by color(light = Color.White, dark = Color.White)
    open val subscriptTopBarContent: Color by color(light = Color.Black, dark = Color.White)

    open val podcastItemCardTitleText: Color by color(light = CommonColor.blackOpacity87, dark = Color.White)
    val podcastItemCardDateText: Color by color(light = Color.Black, dark = Color.White)

    /**
     * Play-next colours ignore the theme: a white background with black text in both.
     */
    val playNextBackgroundColor: Color by color(light = Color.White, dark = Color.White)
    val playNextTextColor: Color by color(light = Color.Black, dark = Color.Black)

}
