/*
 * Wraps a single page entry, unlike the carousel's list of pages.
 */
package sg.com.selsadex.platform.android.epaper.ui.data

data class EPaperOnboardingScreenData(val pageData: EPaperOnboardingPageData)
