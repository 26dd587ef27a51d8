/*
 * Declares the card palette as read-only properties, each delegated to the color helper inherited
 * from ThemeColors with one light and one dark value. Which value of the pair a property yields is
 * decided by that helper together with the Type passed to the constructor. The same helper serves
 * single Color values and List<Color> gradients alike. None of these properties is open or
 * abstract, so subclasses cannot change a card colour.
 */
package sg.com.selsadex.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Card colors, each with a light and a dark variant.
 */
abstract class BaseCardThemeColors(type: ThemeColors.Type) : ThemeColors(type) {
    /**
     * Properties without a declared type take their type from what the color delegate returns for
     * these arguments.
     */
    val textGambitCategory by color(light = CommonColor.blackOpacity87, dark = CommonColor.whiteOpacity87)
    val textGambitTitle by color(light = CommonColor.blackOpacity87, dark = CommonColor.whiteOpacity87)
    val textGambitDate by color(light = CommonColor.blackOpacity38, dark = CommonColor.whiteOpacity38)
    val iconGambit by color(light = CommonColor.blackOpacity38, dark = CommonColor.whiteOpacity38)

    /**
     * Unlike iconGambit, the light value here is opaque black rather than an opacity shade.
     */
    val iconBTGambit by color(light = Color.Black, dark = CommonColor.whiteOpacity87)

    val premiumLabelText: Color by color(light = CommonColor.grey85, dark = Color.White)

    val iconBHGambit: Color by color(light = CommonColor.blue50, dark = Color.White)
    val textBHGambitDate: Color by color(light = CommonColor.grey65, dark = CommonColor.grey45)

    val itemDividerColor: Color by color(light = CommonColor.grey15, dark = CommonColor.grey70)

    val itemBorderColor: Color by color(light = CommonColor.grey10, dark = CommonColor.grey70)

    /**
     * Plain black and white swap between themes, so the line always contrasts with a
     * white-on-light or black-on-dark surface.
     */
    val sectionLineBreakColor: Color by color(light = Color.Black, dark = Color.White)

    val indicatorSelectedColor: Color by color(light = CommonColor.grey60, dark = Color.White)
    val indicatorUnselectedColor: Color by color(light = CommonColor.grey30, dark = CommonColor.blue30)

    val moreOnTopicColor: Color by color(light = CommonColor.grey75, dark = CommonColor.grey20)
    /**
     * From here to zbAuthorEmailIconColor every entry passes the same colour for light and dark,
     * so these read alike under either Type.
     */
    val moreOnTopicDividerColor: Color by color(light = CommonColor.grey40, dark = CommonColor.grey40)

    val loginRegisterTextColor: Color by color(light = CommonColor.grey80, dark = CommonColor.grey80)
    val loginRegisterBorderColor: Color by color(light = CommonColor.grey50, dark = CommonColor.grey50)
    val registerBackgroundColor: Color by color(light = CommonColor.blue10, dark = CommonColor.blue10)
    val premiumDotColor: Color by color(light = CommonColor.yellow50, dark = CommonColor.yellow50)
    val freeDotColor: Color by color(light = CommonColor.blue40, dark = CommonColor.blue40)

    val gambitPremiumIconColor: Color by color(light = CommonColor.yellow55, dark = CommonColor.yellow55)

    val zbAuthorEmailIconColor: Color by color(light = CommonColor.grey30, dark = CommonColor.grey30)

    /**
     * Each gradient holds two stops, identical in both themes; their order decides which end is
     * blackOpacity50 and which is transparent.
     */
    val discoverCardGradient: List<Color> by color(
        light = listOf(CommonColor.blackOpacity50, Color.Transparent),
        dark = listOf(CommonColor.blackOpacity50, Color.Transparent)
    )

    /**
     * Same stops and order as discoverCardGradient.
     */
    val reelsHomeFeedCardGradient: List<Color> by color(
        light = listOf(CommonColor.blackOpacity50, Color.Transparent),
        dark = listOf(CommonColor.blackOpacity50, Color.Transparent)
    )

    /**
     * The same two stops as discoverCardGradient, but reversed, so the opaque end sits at the
     * opposite side.
     */
    val postcardUIGradient: List<Color> by color(
        light = listOf(Color.Transparent, CommonColor.blackOpacity50),
        dark = listOf(Color.Transparent, CommonColor.blackOpacity50)
    )
    /**
     * Light and dark use different blue shades rather than black and white.
     */
    val stAuthorCardMoreLessTextColor: Color by color(light = CommonColor.blue70, dark = CommonColor.blue20)
}
