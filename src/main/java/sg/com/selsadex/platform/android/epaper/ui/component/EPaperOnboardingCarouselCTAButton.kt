/*
 * Renders the onboarding carousel's call-to-action button, which either advances the pager by one
 * page or, on the final page, hides the bottom sheet and reports completion. The same last-page
 * test chooses both the click action and the button label, so the two always match the pager's
 * current page. Colours come from the theme combined with the caller's bottom-sheet colours, and
 * the label strings are looked up through a context built from the given locale. A preview shows
 * the button with a three-page pager.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import java.util.Locale

import kotlinx.coroutines.launch

import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.platform.android.epaper.ui.EPaperOnboardingCarouselBottomSheetColors
import sg.com.selsadex.platform.android.epaper.ui.R
import sg.com.selsadex.platform.android.epaper.ui.common.getStringResource
import sg.com.selsadex.platform.android.epaper.ui.common.updateLocale
import sg.com.selsadex.platform.android.epaper.ui.ctaButtonColor
import sg.com.selsadex.platform.android.epaper.ui.ctaButtonTextColor
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperTheme
import sg.com.selsadex.platform.android.epaper.ui.theme.onboarding.OnboardingDefaults
import sg.com.selsadex.platform.android.epaper.ui.theme.onboarding.OnboardingTextStyles

@Composable
fun EPaperOnboardingCarouselCTAButton(
    pagerState: PagerState,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    locale: Locale = Locale.ENGLISH,
    bottomSheetColors: EPaperOnboardingCarouselBottomSheetColors = EPaperOnboardingCarouselBottomSheetColors(),
    textStyles: OnboardingTextStyles = OnboardingDefaults.textStyles(),
    onOnboardingCarouselCompleted: () -> Unit = {}
) {
    // Coroutines launched from clicks are bound to this composition, so a pending hide or scroll
    // is cancelled if the button leaves the composition.
    val scope = rememberCoroutineScope()
    // The label lookups below receive this context built from the locale parameter instead of
    // relying only on the ambient context.
    val context = updateLocale(LocalContext.current, locale)
    // A page counts as last when currentPage equals pageCount - 1; with 3 pages only page index 2
    // is last, and with 0 pages no index can match.
    Button(
        onClick = {
            if (pagerState.currentPage == (pagerState.pageCount - 1)) {
                scope.launch {
                    // hide() suspends until the sheet finishes hiding, so the completion callback
                    // runs only afterwards and is skipped if the coroutine is cancelled first.
                    sheetState.hide()
                    onOnboardingCarouselCompleted.invoke()
                }
            } else {
                scope.launch {
                    // Scrolls to the next index, for example from page 0 to page 1; this branch
                    // never runs on the last page, so it does not go past the end.
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        },
        modifier = modifier,
        shape = RoundedCornerShape(40.dp),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp
        ),
        colors = ButtonDefaults.buttonColors(
            containerColor = ctaButtonColor(
                ePaperColors = EPaperTheme.colors,
                ePaperOnboardingCarouselBottomSheetColors = bottomSheetColors
            )
        ),
        content = {
            Text(
                text = if (pagerState.currentPage == (pagerState.pageCount - 1))
                    LocalContext.current.getStringResource(context, R.string.epaper_onboarding_tutorial_start_reading_button_text)
                else
                    LocalContext.current.getStringResource(context, R.string.epaper_onboarding_tutorial_next_button_text),
                modifier = Modifier.padding(horizontal = 30.dp, vertical = 10.dp),
                style = textStyles.carouselCTAButtonTextStyle.copy(
                    color = ctaButtonTextColor(
                        ePaperColors = EPaperTheme.colors,
                        ePaperOnboardingCarouselBottomSheetColors = bottomSheetColors
                    )
                )
            )
        }
    )
}

@MainDevicesPreviews
@Composable
fun EPaperOnboardingCarouselCTAButtonPreview() {
    // Three pages with the pager starting at index 0, so the preview shows the non-final label.
    val pagerState = rememberPagerState { 3 }
    // Skipping the partially expanded state leaves the sheet with only hidden and expanded states.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    EPaperOnboardingCarouselCTAButton(
        pagerState = pagerState,
        sheetState = sheetState,
        bottomSheetColors = EPaperOnboardingCarouselBottomSheetColors()
    )
}
