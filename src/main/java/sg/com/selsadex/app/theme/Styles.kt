/*
 * App-wide composable getters for text styles, font sizes, alpha values and login screen styling,
 * plus the Styles object, which takes every CommonStyles default unchanged. Each getter rebuilds
 * its value from MaterialTheme, AppTheme or a color resource on every read, so results follow the
 * active theme. Several styles are aliases of one another or empty TextStyle values.
 */
package sg.com.selsadex.app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.loginmodule.usecase.startlogin.LoginComposeValues
import sg.com.selsadex.theme.AppTheme
import sg.com.selsadex.theme.notoSansSCMedium

/**
 * Because nothing is overridden, Styles.keywordPageLabelStyle is the 14sp variant, not the plain
 * labelLarge defined below.
 */
object Styles : CommonStyles()

val iapProductItemNameStyle: TextStyle
    @Composable get() = MaterialTheme.typography.displaySmall.copy(
        color = colorResource(id = AppResources.color.iap_colorProductName),
        fontWeight = FontWeight.SemiBold,
        fontSize = 18.sp,
    )

/**
 * A new LoginComposeValues is built on each read; signWithText and mobileNumberTextStyle are
 * identical, as are the two mailMeID styles.
 */
val loginComposableValues: LoginComposeValues
    @Composable
    get() = LoginComposeValues(
        mailIDTextStyle = MaterialTheme.typography.displayLarge.copy(
            fontWeight = FontWeight.W500,
            fontSize = 24.sp,
        ),
        signWithText = MaterialTheme.typography.headlineMedium.copy(
            fontWeight = FontWeight.W400,
            fontSize = 16.sp,
        ),
        mobileNumberTextStyle = MaterialTheme.typography.headlineMedium.copy(
            fontWeight = FontWeight.W400,
            fontSize = 16.sp,
        ),
        invalidMobileNumberStyle = MaterialTheme.typography.bodyMedium.copy(
            fontWeight = FontWeight.W500,
            fontSize = 12.sp,
        ),
        mailMeIDTextStyle = MaterialTheme.typography.displaySmall.copy(
            fontWeight = FontWeight.W500,
            fontSize = 18.sp,
        ),
        mailMeIDValueTextStyle = MaterialTheme.typography.displaySmall.copy(
            fontWeight = FontWeight.W500,
            fontSize = 18.sp,
        ),
        loginWithMailMe = MaterialTheme.typography.headlineMedium.copy(
            fontWeight = FontWeight.W500,
            fontSize = 16.sp,
        ),
    )

/**
 * Compile-time flag, so no toolbar title reads it at runtime.
 */
const val isConnectedDeviceToolbarTitleToUppercase = false

val podcastTitleTextStyle: TextStyle
    @Composable get() = TextStyle()

val podcastEmptyPageTitleTextStyle: TextStyle
    @Composable get() = TextStyle()

val giftArticleBottomSheetAlpha: Float
    /**
     * The sheet is more opaque in dark theme, 0.85 against 0.4 in light theme.
     */
    @Composable get() = if (isSystemInDarkTheme()) 0.85f else 0.4f

val podcastEmptyPageDescTextStyle: TextStyle
    @Composable get() = TextStyle()

val podcastEmptyPageButtonTextStyle: TextStyle
    @Composable get() = TextStyle()

/**
 * Unqualified here, keywordPageLabelStyle resolves to the top-level property below, not the
 * CommonStyles member, so these three aliases are plain labelLarge.
 */
val keywordPageSubLabelStyle: TextStyle @Composable get() = keywordPageLabelStyle
val keywordPageHeaderStyle: TextStyle @Composable get() = keywordPageLabelStyle
val keywordPageLabelStyle: TextStyle @Composable get() = MaterialTheme.typography.labelLarge
val keywordPageSeeMoreStyle: TextStyle @Composable get() = keywordPageLabelStyle

/**
 * Plain sizes rather than styles; callers apply them to a style of their own.
 */
val iapProductItemPer: TextUnit
    @Composable get() = 18.sp

val iapProductItemCycle: TextUnit
    @Composable get() = 14.sp

val giftArticleWhiteColorButtonText: TextStyle
    @Composable get() = MaterialTheme.typography.headlineMedium.copy(
        color = Color.White,
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
    )

val podcastDurationTextStyle: TextStyle
    /**
     * lineHeight equals fontSize, so each line is only as tall as the 14sp glyphs, centered in
     * white.
     */
    @Composable get() = MaterialTheme.typography.bodyLarge.copy(
        color = Color.White,
        fontWeight = FontWeight.Normal,
        lineHeight = 14.sp,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
    )

val podcastPlayListSectionTitle: TextStyle
    /**
     * Only the font family is replaced; size, weight and color stay those of titleMedium.
     */
    @Composable get() = MaterialTheme.typography.titleMedium
        .copy(
            fontFamily = notoSansSCMedium,
        )

val playNextTextStyle: TextStyle
    @Composable get() = MaterialTheme.typography.displayMedium

val podcastItemCardTitleStyle: TextStyle
    @Composable get() = MaterialTheme.typography.displayMedium

val toolBarTitle: TextStyle
    /**
     * The header2 style from AppTheme is recolored with the brand primary text color.
     */
    @Composable get() = AppTheme.typography.header2
        .copy(color = AppTheme.colors.zaobao.textBrandPrimary)

val reorderableMenuToolbarTitle: TextStyle
    @Composable get() = MaterialTheme.typography.displayMedium
