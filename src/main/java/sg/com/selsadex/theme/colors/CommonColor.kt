/*
 * Holds fixed Compose colors shared across the themes, each written as a 32-bit ARGB literal whose
 * top byte is the alpha.
 */
package sg.com.selsadex.theme.colors

import androidx.compose.ui.graphics.Color

object CommonColor {

    /**
     * Alpha 0x61 is 97 of 255, about 0.38, and 0x99 is 153, about 0.60, which the names record as
     * an opacity percentage.
     */
    val blackOpacity38: Color = Color(0x61000000)
    val blackOpacity60: Color = Color(0x99000000)

    /**
     * 0x80 is 128 of 255, about 0.50, and 0xDD is 221, about 0.87.
     */
    val blackOpacity50: Color = Color(0x80000000)
    val blackOpacity87: Color = Color(0xDD000000)

    val whiteOpacity38: Color = Color(0x61FFFFFF)
    val whiteOpacity87: Color = Color(0xDDFFFFFF)

    /**
     * A leading FF makes these greys opaque, apart from grey72Opacity60, whose 0x99 alpha gives
     * about 60 percent.
     */
    val grey10: Color = Color(0xFFF2F2F2)
    val grey15: Color = Color(0xFFEEEEEE)
    val grey18: Color = Color(0xFFE6E6E6)
    val grey20: Color = Color(0xFFD9D9D9)
    val grey25: Color = Color(0xFFD7D7D7)
    val grey30: Color = Color(0xFFCCCCCC)
    val grey40: Color = Color(0xFFB4B4B4)
    val grey45: Color = Color(0xFFAFAFAF)
    val grey50: Color = Color(0xFF999999)
    val grey55: Color = Color(0xFF8E8E93)
    val grey58: Color = Color(0xFF8C8C8C)
    val grey60: Color = Color(0xFF808080)
    val grey65: Color = Color(0xFF666666)
    val grey70: Color = Color(0xFF555555)
    val grey72Opacity60: Color = Color(0x99545458)
    val grey75: Color = Color(0xFF494949)
    val grey80: Color = Color(0xFF333333)
    val grey82: Color = Color(0xFF2C2C2E)
    val grey83: Color = Color(0xFF1D315C)
    val grey85: Color = Color(0xFF2B2B2B)
    val grey90: Color = Color(0xFF1A1A1A)

    /**
     * Lowercase 0xff is the same opaque alpha as 0xFF.
     */
    val yellow50: Color = Color(0xffF6A965)
    val yellow55: Color = Color(0xffFA9B22)

    val blue10: Color = Color(0xFF00FFF0)
    val blue20: Color = Color(0xFF59A0FA)
    val blue30: Color = Color(0xFF727F8D)
    val blue40: Color = Color(0xFF447AB2)
    val blue50: Color = Color(0xFF01519C)
    val blue60: Color = Color(0xFF6200EE)
    val blue70: Color = Color(0xFF12239A)
}
