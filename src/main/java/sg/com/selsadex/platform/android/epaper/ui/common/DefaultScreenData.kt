/*
 * Builds the default texts for the e-paper's delete confirmation sheet and onboarding carousel
 * from string resources, in a chosen locale rather than the device's. Both composables take
 * LocalContext and wrap it with updateLocale, so every string is looked up through a context set
 * to that locale. The carousel also uses the multi-publication flag to choose its first page and
 * whether a last page is added.
 */
package sg.com.selsadex.platform.android.epaper.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import java.util.Locale
import sg.com.selsadex.platform.android.epaper.ui.R
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperDeleteConfirmationData
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperOnboardingCarouselScreenData
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperOnboardingPageData

/**
 * The delete confirmation texts in the given locale.
 */
@Composable
fun defaultEPaperDeleteConfirmationBottomSheetData(locale: Locale = Locale.ENGLISH): EPaperDeleteConfirmationData {
    // Strings are read from this derived context, not from LocalContext.current itself, so they
    // come in the given locale while the caller's context keeps its own configuration.
    val context = LocalContext.current.updateLocale(locale)
    return EPaperDeleteConfirmationData(
        title = context.getString(R.string.epaper_delete_confirmation_title),
        description = context.getString(R.string.epaper_delete_confirmation_description),
        ctaButtonText = context.getString(R.string.epaper_delete_confirmation_cta_button_text),
    )
}

/**
 * The onboarding carousel's pages in the given locale; the flow with several publications opens
 * with the updated first page and tells that an issue can be read while it downloads.
 */
@Composable
fun defaultEPaperOnboardingCarouselScreenData(
    locale: Locale = Locale.ENGLISH,
    isMultiPubsFlow: Boolean = false,
): EPaperOnboardingCarouselScreenData {
    val context = LocalContext.current.updateLocale(locale)
    // This local helper pairs each page's raw animation resource with its title and description,
    // both resolved through the locale context.
    fun page(lottieRawRes: Int, title: Int, description: Int) =
        EPaperOnboardingPageData(lottieRawRes, context.getString(title), context.getString(description))
    val first = if (isMultiPubsFlow) {
        page(R.raw.epaper, R.string.epaper_onboarding_tutorial_first_updated_title, R.string.epaper_onboarding_tutorial_first_updated_description)
    } else {
        page(R.raw.epaper, R.string.epaper_onboarding_tutorial_first_title, R.string.epaper_onboarding_tutorial_first_description)
    }
    // listOfNotNull drops the null given in the single-publication flow, so that flow has five
    // pages and the multi-publication flow has six, ending with the read-while-downloading page.
    return EPaperOnboardingCarouselScreenData(
        listOfNotNull(
            first,
            page(R.raw.swipe, R.string.epaper_onboarding_tutorial_second_title, R.string.epaper_onboarding_tutorial_second_description),
            page(R.raw.tile, R.string.epaper_onboarding_tutorial_third_title, R.string.epaper_onboarding_tutorial_third_description),
            page(R.raw.crop, R.string.epaper_onboarding_tutorial_fourth_title, R.string.epaper_onboarding_tutorial_fourth_description),
            page(R.raw.archive, R.string.epaper_onboarding_tutorial_fifth_title, R.string.epaper_onboarding_tutorial_fifth_description),
            if (isMultiPubsFlow) {
                page(R.raw.tileview_downloading, R.string.epaper_onboarding_tutorial_readwhiledownload_title, R.string.epaper_onboarding_tutorial_readwhiledownload_description)
            } else null,
        )
    )
}
