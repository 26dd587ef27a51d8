/*
 * Builds a Compose typography set scaled to a user-selected size step. Each size table below holds
 * six sp values, one per step, and the factory picks the entry at the chosen index from every
 * table. It pairs each size with the medium or regular Noto Sans SC family and the shared platform
 * style. The resulting eighteen TextStyle objects are passed positionally into a ZaobaoTypography.
 */
package sg.com.selsadex.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

/**
 * Weight is chosen by switching between these two single-font families rather than by setting
 * fontWeight on the styles.
 */
val notoSansSCRegular = FontFamily(Font(R.font.noto_sans_sc_regular))

val notoSansSCMedium = FontFamily(Font(R.font.noto_sans_sc_medium))
/**
 * Shared by every style; with includeFontPadding off, Android adds no extra top and bottom padding
 * from font metrics around the text.
 */
val platformTextStyle = PlatformTextStyle(includeFontPadding = false)

/**
 * Each table is indexed by the size step, from 0 (smallest) to 5; display1 is constant, so the
 * display style stays 32sp at every step.
 */
val display1 = listOf(32, 32, 32, 32, 32, 32) // 32sp

/**
 * Scaling tables grow with the step; for example header1 is 24sp at step 1 and 42sp at step 5.
 */
val header1 = listOf(22, 24, 26, 30, 34, 42)
val header2 = listOf(20, 22, 24, 28, 32, 40)
val header3 = listOf(16, 18, 20, 24, 28, 36)
val header4 = listOf(16, 18, 20, 24, 28, 36)

val subHeader1 = listOf(22, 24, 26, 30, 34, 42)
val subHeader2 = listOf(16, 18, 20, 24, 28, 36)
val subHeader3 = listOf(14, 16, 18, 22, 26, 34)

val body1 = listOf(16, 18, 20, 24, 28, 36)
val body2 = listOf(14, 16, 18, 22, 26, 34)

/**
 * Button sizes are the same at every index, so buttons ignore the selected step.
 */
val button1 = listOf(16, 16, 16, 16, 16, 16)
val button2 = listOf(16, 16, 16, 16, 16, 16)
val button3 = listOf(12, 12, 12, 12, 12, 12)

val label1 = listOf(16, 16, 16, 16, 16, 16)
/**
 * These label tables stop growing after index 3; label2 is 18sp at steps 3, 4 and 5.
 */
val label2 = listOf(12, 14, 16, 18, 18, 18)
val label3 = listOf(12, 14, 16, 18, 18, 18)
val label4 = listOf(10, 12, 14, 16, 16, 16)
val label5 = listOf(10, 12, 14, 16, 16, 16)

/**
 * fontSizeSelectedIndex must be in 0..5, or the list lookups throw IndexOutOfBoundsException; the
 * default step 1 gives, for example, body1 at 18sp.
 */
fun ZaobaoTypography(fontSizeSelectedIndex: Int = 1): ZaobaoTypography {
    // Arguments are positional, so their order must match the parameter order; swapping two styles
    // would silently swap their roles. header3 and header4 share sizes and differ only in font
    // family.
    return ZaobaoTypography(

        // display
        TextStyle(
            fontFamily = notoSansSCMedium, fontSize = display1[fontSizeSelectedIndex].sp, platformStyle = platformTextStyle
        ),

        // header
        TextStyle(
            fontFamily = notoSansSCMedium, fontSize = header1[fontSizeSelectedIndex].sp, platformStyle = platformTextStyle
        ),
        TextStyle(
            fontFamily = notoSansSCMedium, fontSize = header2[fontSizeSelectedIndex].sp, platformStyle = platformTextStyle
        ),
        TextStyle(
            fontFamily = notoSansSCRegular, fontSize = header3[fontSizeSelectedIndex].sp, platformStyle = platformTextStyle
        ),
        TextStyle(
            fontFamily = notoSansSCMedium, fontSize = header4[fontSizeSelectedIndex].sp, platformStyle = platformTextStyle
        ),

        // sub-header
        TextStyle(
            fontFamily = notoSansSCMedium, fontSize = subHeader1[fontSizeSelectedIndex].sp, platformStyle = platformTextStyle
        ),
        TextStyle(
            fontFamily = notoSansSCMedium, fontSize = subHeader2[fontSizeSelectedIndex].sp, platformStyle = platformTextStyle
        ),
        TextStyle(
            fontFamily = notoSansSCMedium, fontSize = subHeader3[fontSizeSelectedIndex].sp, platformStyle = platformTextStyle
        ),

        // body
        TextStyle(
            fontFamily = notoSansSCRegular, fontSize = body1[fontSizeSelectedIndex].sp, platformStyle = platformTextStyle
        ),
        TextStyle(
            fontFamily = notoSansSCRegular, fontSize = body2[fontSizeSelectedIndex].sp, platformStyle = platformTextStyle
        ),

        // button
        TextStyle(
            fontFamily = notoSansSCMedium, fontSize = button1[fontSizeSelectedIndex].sp, platformStyle = platformTextStyle
        ),
        TextStyle(
            fontFamily = notoSansSCRegular, fontSize = button2[fontSizeSelectedIndex].sp, platformStyle = platformTextStyle
        ),
        TextStyle(
            fontFamily = notoSansSCMedium, fontSize = button3[fontSizeSelectedIndex].sp, platformStyle = platformTextStyle
        ),

        // label
        TextStyle(
            fontFamily = notoSansSCMedium, fontSize = label1[fontSizeSelectedIndex].sp, platformStyle = platformTextStyle
        ),
        TextStyle(
            fontFamily = notoSansSCRegular, fontSize = label2[fontSizeSelectedIndex].sp, platformStyle = platformTextStyle
        ),
        TextStyle(
            fontFamily = notoSansSCMedium, fontSize = label3[fontSizeSelectedIndex].sp, platformStyle = platformTextStyle
        ),
        TextStyle(
            fontFamily = notoSansSCRegular, fontSize = label4[fontSizeSelectedIndex].sp, platformStyle = platformTextStyle
        ),
        TextStyle(
            fontFamily = notoSansSCMedium, fontSize = label5[fontSizeSelectedIndex].sp, platformStyle = platformTextStyle
        ),

        )
}
