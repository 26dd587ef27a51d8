/*
 * Provides the concrete Styles object and top-level composable text styles, sizes and an alpha
 * value for podcast, toolbar, keyword page, login, in-app purchase and gift article screens. Most
 * values copy a MaterialTheme typography entry and override a few attributes, so anything not
 * overridden follows the theme. Each getter is recomputed on every read and needs a composition
 * context.
 */
package sg.com.selsadex.appbt.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import sg.com.selsadex.appbt.R
import sg.com.selsadex.loginmodule.usecase.startlogin.LoginComposeValues
import sg.com.selsadex.theme.notoSansSCMedium

/**
 * Adds no members, so it exposes exactly the inherited CommonStyles getters.
 */
object Styles : CommonStyles()

val podcastEmptyPageTitleTextStyle: TextStyle
    @Composable
    get() = TextStyle();

val podcastEmptyPageDescTextStyle: TextStyle
    @Composable
    get() = TextStyle();

val podcastEmptyPageButtonTextStyle: TextStyle
    @Composable
    get() = TextStyle();

/**
 * White, centered body1 text at 14sp, with a line height equal to the font size so that each line
 * is 14sp tall.
 */
val podcastDurationTextStyle: TextStyle
    @Composable
    get() = MaterialTheme.typography.body1.copy(
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        textAlign = TextAlign.Center,
        lineHeight = 14.sp
    )

/**
 * Only the font family is replaced, so size, weight and color still come from subtitle1.
 */
val podcastPlayListSectionTitle: TextStyle
    @Composable
    get() = MaterialTheme.typography.subtitle1.copy(
        fontFamily = notoSansSCMedium,
    );

val podcastTitleTextStyle: TextStyle
    @Composable
    get() = TextStyle();



/**
 * Color comes from AppTheme.colors.primary, and the h1 size is replaced with 19sp.
 */
val toolBarTitle: TextStyle
    @Composable
    get() = MaterialTheme.typography.h1.copy(
        color = AppTheme.colors.primary,
        fontSize = 19.sp,
        fontFamily = notoSansSCMedium,
    )

const val isConnectedDeviceToolbarTitleToUppercase = false


/**
 * This differs from Styles.keywordPageLabelStyle: this top-level value returns button typography
 * unchanged, while the inherited member overrides size and weight, so the result depends on
 * whether a caller qualifies the name with Styles.
 */
val keywordPageLabelStyle: TextStyle @Composable get() = MaterialTheme.typography.button


/**
 * The sub-label, header and see-more styles all return this label style, so changing it changes
 * all four.
 */
val keywordPageSubLabelStyle: TextStyle @Composable get() = keywordPageLabelStyle
val keywordPageHeaderStyle: TextStyle @Composable get() = keywordPageLabelStyle
val keywordPageSeeMoreStyle: TextStyle @Composable get() = keywordPageLabelStyle

/**
 * Builds a new LoginComposeValues on each read. The edit text and hint styles are identical (h4,
 * 16sp, W400), as are the disabled and enabled button styles (h3, 18sp, W500).
 */
val loginComposableValues: LoginComposeValues
    @Composable
    get() = LoginComposeValues(
        socialButtonTextStyle = MaterialTheme.typography.h1.copy(fontSize = 24.sp, fontWeight = FontWeight.W500),
        editTextTextStyle = MaterialTheme.typography.h4.copy(fontSize = 16.sp, fontWeight = FontWeight.W400),
        editTextHintTextStyle = MaterialTheme.typography.h4.copy(fontSize = 16.sp, fontWeight = FontWeight.W400),
        termsAndPrivacyTextStyle = MaterialTheme.typography.body2.copy(fontSize = 12.sp, fontWeight = FontWeight.W500),
        disabledButtonTextStyle = MaterialTheme.typography.h3.copy(fontSize = 18.sp, fontWeight = FontWeight.W500),
        enabledButtonTextStyle = MaterialTheme.typography.h3.copy(fontSize = 18.sp, fontWeight = FontWeight.W500),
        emailLoginTextStyle = MaterialTheme.typography.h4.copy(fontSize = 16.sp, fontWeight = FontWeight.W500)
    )

val reorderableMenuToolbarTitle : TextStyle @Composable get() = MaterialTheme.typography.h2


/**
 * The color is resolved through colorResource, so resource qualifiers such as night mode can
 * change it.
 */
val iapProductItemNameStyle: TextStyle @Composable get() {
    return MaterialTheme.typography.h3.copy(
        color = colorResource(id = R.color.iap_colorProductName),
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold
    )
}
/**
 * These are fixed sizes that read nothing from composition: 18sp for the per value and 14sp for
 * the cycle.
 */
val iapProductItemPer: TextUnit @Composable get() {
    return 18.sp
}
val iapProductItemCycle: TextUnit @Composable get() {
    return 14.sp
}


/**
 * The alpha depends on system dark mode: 0.85 when dark and 0.4 when light.
 */
val giftArticleBottomSheetAlpha: Float @Composable get() = if (isSystemInDarkTheme()) {
    0.85f;
} else {
    0.4f;
}

/**
 * White h4 text at 16sp and medium weight.
 */
val giftArticleWhiteColorButtonText: TextStyle @Composable get() = MaterialTheme.typography.h4.copy(
    color = Color.White,
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium
)
