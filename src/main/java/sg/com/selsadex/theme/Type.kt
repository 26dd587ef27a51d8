package sg.com.selsadex.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Copies each role from commonTypography, so its sizes and line heights are kept and only weight,
 * font family and platform style change. Roles not passed here take Material 3 defaults, not
 * commonTypography values.
 */
fun oldTypography() = commonTypography.run {
    Typography(
        displayLarge = displayLarge.copy(
            fontWeight = FontWeight.Bold,
            fontFamily = notoSansSCRegular,
            platformStyle = platformTextStyle,
        ),
        displayMedium = displayMedium.copy(
            fontWeight = FontWeight.Bold,
            fontFamily = notoSansSCRegular,
            platformStyle = platformTextStyle,
        ),
        displaySmall = displaySmall.copy(
            fontWeight = FontWeight.W500,
            fontFamily = notoSansSCRegular,
            platformStyle = platformTextStyle,
        ),
        headlineMedium = headlineMedium.copy(
            fontWeight = FontWeight.W500,
            fontFamily = notoSansSCRegular,
            platformStyle = platformTextStyle,
        ),
        bodyLarge = bodyLarge.copy(
            fontWeight = FontWeight.Normal,
            fontFamily = notoSansSCRegular,
            platformStyle = platformTextStyle,
        ),
        bodyMedium = bodyMedium.copy(
            fontWeight = FontWeight.Normal,
            fontFamily = notoSansSCRegular,
            platformStyle = platformTextStyle,
        ),
        labelLarge = labelLarge.copy(
            fontWeight = FontWeight.Normal,
            fontFamily = notoSansSCRegular,
            platformStyle = platformTextStyle,
        ),
    )
}

/**
 * Plain Material 3 defaults, without notoSansSCRegular or platformTextStyle.
 */
@Composable
fun typographyMoreOnTopic() = Typography()

@Composable
fun reelsHomeFeedTypography() = Typography()

/**
 * Material 3's default roles, sizes and line heights, which oldTypography restyles.
 */
val commonTypography = Typography()

/**
 * The Material (2) typography that the card, login and app themes hand to MaterialTheme. Its
 * callers use h1 for headings (toolbar titles copy it at 19sp) and h2 for card titles and labels
 * (a playlist card's two-line title), h3 for dialog titles (the gift drawer's sign-in dialog), so each is a text size
 * with the font's own line height.
 */
val typography = androidx.compose.material.Typography(
    defaultFontFamily = notoSansSCRegular,
    h1 = TextStyle(fontWeight = FontWeight.Medium, fontSize = 20.sp),
    h2 = TextStyle(fontWeight = FontWeight.Medium, fontSize = 16.sp),
    h3 = TextStyle(fontWeight = FontWeight.Medium, fontSize = 18.sp)
)
