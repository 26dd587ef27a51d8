/*
 * Holds one composable lambda that renders EPaperOnboardingCarouselContent using the first page of
 * the default onboarding carousel data.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.runtime.Composable
import sg.com.selsadex.platform.android.epaper.ui.common.defaultEPaperOnboardingCarouselScreenData

internal object ComposableSingletonsEPaperOnboardingCarouselContent {
    /**
     * Each of the three fields comes from a separate call to
     * defaultEPaperOnboardingCarouselScreenData, so that data is built three times every time the
     * lambda runs.
     */
    internal var lambda1: @Composable () -> Unit = {
        EPaperOnboardingCarouselContent(
            title = defaultEPaperOnboardingCarouselScreenData().pageData[0].title,
            description = defaultEPaperOnboardingCarouselScreenData().pageData[0].description,
            lottieRawRes = defaultEPaperOnboardingCarouselScreenData().pageData[0].lottieRawRes,
        )
    }
}
