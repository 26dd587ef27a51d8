/*
 * Carries the seven onboarding styles that OnboardingDefaults.textStyles fills. The field names
 * drop the "BottomSheet" and "Button" parts of that function's parameter names.
 */
package sg.com.selsadex.platform.android.epaper.ui.theme.onboarding

import androidx.compose.ui.text.TextStyle

class OnboardingTextStyles(
    val onboardingPageTitleTextStyle: TextStyle,
    val onboardingPageDescriptionTextStyle: TextStyle,
    val onboardingSkipTextStyle: TextStyle,
    val onboardingLearnMoreTextStyle: TextStyle,
    val carouselTitleTextStyle: TextStyle,
    val carouselDescriptionTextStyle: TextStyle,
    val carouselCTAButtonTextStyle: TextStyle,
)
