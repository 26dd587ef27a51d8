/*
 * Renders one onboarding carousel page by taking that page's title, description and Lottie
 * animation resource from the shared screen data and passing them to the platform carousel
 * component. The PagerScope receiver means it is called from inside a pager's page lambda.
 */
package sg.com.selsadex.app.views.bnavigation.epaper2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platform.android.epaper.ui.EPaperOnboardingScreenColors
import sg.com.selsadex.platform.android.epaper.ui.component.EPaperOnboardingCarouselContent
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperOnboardingCarouselScreenData
import sg.com.selsadex.platform.android.epaper.ui.theme.onboarding.OnboardingTextStyles

@Composable
fun PagerScope.OnboardingPageContent(
    page: Int,
    screenData: EPaperOnboardingCarouselScreenData,
    textStyles: OnboardingTextStyles,
    colors: EPaperOnboardingScreenColors = ePaperOnboardingScreenColors(),
) {
    val modifier = Modifier
        .padding(top = 48.dp)
        .fillMaxWidth()
    // page must be a valid index into screenData.pageData, and the same entry is read for all
    // three fields; for example, page 2 shows the third entry's title, description and animation.
    EPaperOnboardingCarouselContent(
        title = screenData.pageData[page].title,
        description = screenData.pageData[page].description,
        lottieRawRes = screenData.pageData[page].lottieRawRes,
        modifier = modifier,
        textStyles = textStyles,
        colors = colors
    )
}
