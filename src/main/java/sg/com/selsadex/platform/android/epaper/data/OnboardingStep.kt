/*
 * Defines the fixed set of onboarding steps, each tied to one constant string value.
 */
package sg.com.selsadex.platform.android.epaper.data

/**
 * Because the class is sealed, a when over these steps can be exhaustive without an else branch.
 */
internal sealed class OnboardingStep(val value: String) {
    data object BrowseAllPages : OnboardingStep("ONBOARDING_BROWSE_ALL_PAGES")
    data object ViewArchives : OnboardingStep("ONBOARDING_VIEW_ARCHIVES")
    data object StartReading : OnboardingStep("ONBOARDING_START_READING")
    data object SwipeLeftRight : OnboardingStep("ONBOARDING_SWIPE_LEFT_RIGHT")
    data object SwitchReadingView : OnboardingStep("ONBOARDING_SWITCH_READING_VIEW")
    data object CropToShare : OnboardingStep("ONBOARDING_CROP_TO_SHARE")
    data object SectionTitle : OnboardingStep("ONBOARDING_SECTION_TITLE")
}
