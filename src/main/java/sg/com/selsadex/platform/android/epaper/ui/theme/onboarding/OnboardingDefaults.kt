/*
 * Supplies the seven text styles used by the onboarding pages, the skip and learn-more controls
 * and the carousel bottom sheet. A single composable function takes each style as a parameter with
 * a default, all in sfProDisplay, and packs them into OnboardingTextStyles. A caller passes only
 * the styles it wants to change, and the rest keep their defaults.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import sg.com.selsadex.platform.android.epaper.ui.theme.sfProDisplay

object OnboardingDefaults {

    /**
     * Four parameter names differ from the result fields. onboardingLearnMoreButtonTextStyle fills
     * onboardingLearnMoreTextStyle, and each carouselBottomSheet… parameter fills the matching
     * carousel… field, so named arguments must use the parameter names. The page description and
     * skip defaults set no fontWeight. The learn-more default sets no textAlign, while every other
     * default is centred.
     */
    @Composable
    @ReadOnlyComposable
    fun textStyles(
        onboardingPageTitleTextStyle: TextStyle = TextStyle(
            fontSize = 30.sp,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center,
            fontFamily = sfProDisplay,
        ),
        onboardingPageDescriptionTextStyle: TextStyle = TextStyle(
            fontSize = 14.sp,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center,
            fontFamily = sfProDisplay,
        ),
        carouselBottomSheetTitleTextStyle: TextStyle = TextStyle(
            fontSize = 30.sp,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center,
            fontFamily = sfProDisplay,
        ),
        carouselBottomSheetDescriptionTextStyle: TextStyle = TextStyle(
            fontSize = 16.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center,
            fontFamily = sfProDisplay,
        ),
        carouselBottomSheetCTAButtonTextStyle: TextStyle = TextStyle(
            fontSize = 16.sp,
            lineHeight = 15.sp,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center,
            fontFamily = sfProDisplay,
        ),
        onboardingSkipTextStyle: TextStyle = TextStyle(
            fontSize = 15.sp,
            lineHeight = 22.sp,
            textAlign = TextAlign.Center,
            fontFamily = sfProDisplay,
        ),
        onboardingLearnMoreButtonTextStyle: TextStyle = TextStyle(
            fontSize = 15.sp,
            lineHeight = 25.5.sp,
            fontWeight = FontWeight(400),
            fontFamily = sfProDisplay,
        ),
    ): OnboardingTextStyles = OnboardingTextStyles(
        onboardingPageTitleTextStyle = onboardingPageTitleTextStyle,
        onboardingPageDescriptionTextStyle = onboardingPageDescriptionTextStyle,
        onboardingSkipTextStyle = onboardingSkipTextStyle,
        onboardingLearnMoreTextStyle = onboardingLearnMoreButtonTextStyle,
        carouselTitleTextStyle = carouselBottomSheetTitleTextStyle,
        carouselDescriptionTextStyle = carouselBottomSheetDescriptionTextStyle,
        carouselCTAButtonTextStyle = carouselBottomSheetCTAButtonTextStyle,
    )
}
