/*
 * Shared Compose colour constants, written as ARGB hex literals whose leading FF alpha byte makes
 * every one of them fully opaque.
 */
package sg.com.selsadex.platform.android.mysph.login.ui.theme

import androidx.compose.ui.graphics.Color

object CustomColor {
    val primary = Color(0xFF4A90E2)
    val white200 = Color(0xFFFAFAFA)
    val lightGrey100 = Color(0xFFE6E6E6)
    val lightGrey500 = Color(0xFFC4C4C4)
    val darkGrey250 = Color(0xFF9B9B9B)
    val darkGrey500 = Color(0xFF808080)
    val darkGrey550 = Color(0xFF797979)
    val black200 = Color(0xFF333333)
    val black400 = Color(0xFF212529)
    val orange500 = Color(0xFFF47629)
}
