/*
 * Pairs an integer raw resource id with a title and description text.
 */
package sg.com.selsadex.platform.android.epaper.ui.data

data class EPaperOnboardingPageData(val lottieRawRes: Int, val title: String, val description: String)
