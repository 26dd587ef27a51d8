/*
 * Wraps an ordered list of onboarding page entries for a carousel screen.
 */
package sg.com.selsadex.platform.android.epaper.ui.data

data class EPaperOnboardingCarouselScreenData(val pageData: List<EPaperOnboardingPageData>)
