/*
 * Shows an onboarding carousel inside a modal bottom sheet, with a horizontal pager over the pages
 * in the screen data, a page indicator and a call-to-action button underneath. The outer
 * composable opens the sheet and hands one SheetState to the content, so the button can act on the
 * same sheet the user sees. Each time the pager settles on a page, the content sends one
 * screen-view PaperBoyEvent through onEvent. The extension functions at the end pick the light or
 * dark colour of each pair in EPaperOnboardingCarouselBottomSheetColors through the active theme.
 */
package sg.com.selsadex.platform.android.epaper.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import java.util.Locale

import sg.com.selsadex.platform.android.epaper.events.ContentCategory
import sg.com.selsadex.platform.android.epaper.events.ContentType
import sg.com.selsadex.platform.android.epaper.events.EventData
import sg.com.selsadex.platform.android.epaper.events.EventType
import sg.com.selsadex.platform.android.epaper.events.PaperBoyEvent
import sg.com.selsadex.platform.android.epaper.ui.common.defaultEPaperOnboardingCarouselScreenData
import sg.com.selsadex.platform.android.epaper.ui.common.getCurrentOrientation
import sg.com.selsadex.platform.android.epaper.ui.component.EPaperOnboardingCarouselCTAButton
import sg.com.selsadex.platform.android.epaper.ui.component.EPaperOnboardingCarouselContent
import sg.com.selsadex.platform.android.epaper.ui.component.EPaperOnboardingHorizontalPageIndicator
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperOnboardingCarouselScreenData
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperTheme
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperThemeColors
import sg.com.selsadex.platform.android.epaper.ui.theme.onboarding.OnboardingDefaults
import sg.com.selsadex.platform.android.epaper.ui.theme.onboarding.OnboardingTextStyles

/**
 * Public entry point: wraps the content in EPaperTheme and a ModalBottomSheet. onDismissed goes
 * only to the sheet's dismiss request and is not passed down, while the completion and event
 * callbacks go to the content unchanged.
 */
@Composable
fun EPaperOnboardingCarouselBottomSheet(
    modifier: Modifier = Modifier,
    // Locale to be used for the bottom sheet content
    locale: Locale = Locale.ENGLISH,
    // the sheet state to be used for the bottom sheet
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    // data for the onboarding carousel screen
    data:EPaperOnboardingCarouselScreenData = defaultEPaperOnboardingCarouselScreenData(),
    // text styles for the carousel
    textStyles: OnboardingTextStyles = OnboardingDefaults.textStyles(),
    // A set of colors for the onboarding screen.
    colors: EPaperOnboardingScreenColors = EPaperOnboardingScreenColors(),
    // A set of colors for the onboarding bottom sheet.
    bottomSheetColors: EPaperOnboardingCarouselBottomSheetColors = EPaperOnboardingCarouselBottomSheetColors(),
    // The callback that will be called when the bottom sheet is dismissed
    onDismissed:()->Unit = {},
    // The callback that will be called when the carousel is completed
    onOnboardingCarouselCompleted: () -> Unit = {},
    // The callback to be called for any events happen in the onboarding carousel screen
    onEvent: (PaperBoyEvent) -> Unit = {}
) {
    // The theme must enclose the sheet, because EPaperTheme.colors is read here for the container
    // colour and again inside the content.
    EPaperTheme {
        ModalBottomSheet(
            onDismissRequest = onDismissed,
            modifier = modifier.fillMaxWidth(),
            sheetState = sheetState,
            containerColor = EPaperTheme.colors.bottomSheetContainerColor(bottomSheetColors),
        ) {
            EPaperOnboardingCarouselBottomSheetContent(
                sheetState = sheetState,
                locale = locale,
                data = data,
                textStyles = textStyles,
                colors = colors,
                bottomSheetColors = bottomSheetColors,
                onOnboardingCarouselCompleted = onOnboardingCarouselCompleted,
                onEvent = onEvent
            )
        }
    }
}

/**
 * Holds the carousel layout without the sheet wrapper. It still needs a SheetState, which goes
 * only to the CTA button.
 */
@Composable
fun EPaperOnboardingCarouselBottomSheetContent(
    // The state of the sheet
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    //Locale to be used for the bottom sheet content
    locale: Locale = Locale.ENGLISH,
    // data for the onboarding carousel screen
    data:EPaperOnboardingCarouselScreenData = defaultEPaperOnboardingCarouselScreenData(),
    // text styles for the carousel
    textStyles: OnboardingTextStyles = OnboardingDefaults.textStyles(),
    // A set of colors for the onboarding screen.
    colors: EPaperOnboardingScreenColors = EPaperOnboardingScreenColors(),
    // A set of colors for the onboarding bottom sheet.
    bottomSheetColors: EPaperOnboardingCarouselBottomSheetColors = EPaperOnboardingCarouselBottomSheetColors(),
    // callback when carousel is completed
    onOnboardingCarouselCompleted: () -> Unit = {},
    // The callback to be called for any events happen in the onboarding carousel screen
    onEvent: (PaperBoyEvent) -> Unit = {}
) {

    // The page count is given as a lambda, so the pager reads data.pageData.size when it needs it,
    // and the page index is always in 0 until that size.
    val carouselPagerState = rememberPagerState(initialPage = 0, pageCount = { data.pageData.size })
    val context = LocalContext.current

    // Keyed on the current page, this runs once on first composition for page 0 and again whenever
    // the settled page changes, cancelling the previous run. Each run sends exactly one
    // ONBOARDING_SCREENVIEW event.
    LaunchedEffect(carouselPagerState.currentPage) {
        // Kotlin's lowercase() uses the invariant locale, so the locale parameter does not affect
        // the reported page name.
        val pageTitle = data.pageData[carouselPagerState.currentPage].title.lowercase()
        val contentType = ContentType.PDF_PORTAL.value
        val contentCategory = ContentCategory.FREE.value
        // The reported page number is offset by two from the zero-based pager index, so page 0 is
        // sent as "2" and page 1 as "3".
        val index = (carouselPagerState.currentPage + 2).toString()
        // Orientation is read when the effect runs, so it reflects the device at the moment the
        // page was shown, not when the sheet opened.
        val orientation = getCurrentOrientation(context)
        val eventData = EventData(
            contentType = contentType,
            contentCategory = contentCategory,
            pageNumber = index,
            pageName = pageTitle,
            orientation = orientation
        )
        onEvent(PaperBoyEvent(EventType.ONBOARDING_SCREENVIEW, eventData))
    }

    // Caps the sheet content at 80% of the available height and keeps it clear of the navigation
    // bar, with the theme's light or dark background behind it.
    Column(
        modifier
            .fillMaxHeight(0.8f)
            .navigationBarsPadding()
            .background(EPaperTheme.colors.backgroundColor(bottomSheetColors)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this column whatever height is left after the bottom column is
        // measured, which keeps the indicator and button at the bottom while the pager fills the
        // rest.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Each page looks up its own entry by index, so title, description and animation
            // always come from the same pageData item.
            HorizontalPager(state = carouselPagerState) { page ->
                val pageData = data.pageData[page]
                EPaperOnboardingCarouselContent(
                    title = pageData.title,
                    description = pageData.description,
                    lottieRawRes = pageData.lottieRawRes,
                    modifier = Modifier
                        .padding(top = 48.dp)
                        .fillMaxWidth(),
                    textStyles = textStyles,
                    colors = colors
                )
            }
        }

        // Sizes to its children, so the indicator and button keep their natural height.
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The indicator shares the pager's state, so it follows swipes without any extra
            // wiring.
            EPaperOnboardingHorizontalPageIndicator(
                activeIndicatorColor = EPaperTheme.colors.activePageIndicatorColor(bottomSheetColors),
                inactiveIndicatorColor = EPaperTheme.colors.inactivePageIndicatorColor(bottomSheetColors),
                pagerState = carouselPagerState,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
            )

            // The button gets both the pager and sheet states plus the completion callback. This
            // is the only place onOnboardingCarouselCompleted is handed on.
            EPaperOnboardingCarouselCTAButton(
                pagerState = carouselPagerState,
                sheetState = sheetState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp,
                        top = 40.dp,
                        end = 24.dp,
                        bottom = 20.dp),
                locale = locale,
                bottomSheetColors = bottomSheetColors,
                textStyles = textStyles,
                onOnboardingCarouselCompleted = onOnboardingCarouselCompleted
            )
        }
    }
}

/**
 * Renders the theme with no content, so the preview shows an empty surface.
 */
@Composable
@Preview(showBackground = true)
private fun EPaperOnboardingCarouselScreenPreview() {
    EPaperTheme {
    }
}

/**
 * Each colour helper below has the same shape: it passes the light and dark pair to the theme's
 * color and returns the value of the result.
 */
fun EPaperThemeColors.activePageIndicatorColor(colors: EPaperOnboardingCarouselBottomSheetColors) =
    color(
        colors.activeIndicatorLight,
        colors.activeIndicatorDark
    ).value

/**
 * Background of the carousel column, which is separate from the sheet container colour below.
 */
fun EPaperThemeColors.backgroundColor(colors: EPaperOnboardingCarouselBottomSheetColors) =
    color(
        colors.backgroundColorLight,
        colors.backgroundColorDark
    ).value

/**
 * Used as the ModalBottomSheet container colour in the outer composable.
 */
fun EPaperThemeColors.bottomSheetContainerColor(colors: EPaperOnboardingCarouselBottomSheetColors) =
    color(
        colors.bottomSheetContainerColorLight,
        colors.bottomSheetContainerColorDark
    ).value

/**
 * Fill colour for the CTA button.
 */
fun EPaperThemeColors.ctaButtonColor(colors: EPaperOnboardingCarouselBottomSheetColors) =
    color(
        colors.ctaButtonLight,
        colors.ctaButtonDark
    ).value

/** The button's colours for the given theme, in the form the carousel's CTA button asks for them. */
@JvmName("ctaButtonColorOf")
fun ctaButtonColor(ePaperColors: EPaperThemeColors, ePaperOnboardingCarouselBottomSheetColors: EPaperOnboardingCarouselBottomSheetColors) =
    ePaperColors.ctaButtonColor(ePaperOnboardingCarouselBottomSheetColors)

@JvmName("ctaButtonTextColorOf")
fun ctaButtonTextColor(ePaperColors: EPaperThemeColors, ePaperOnboardingCarouselBottomSheetColors: EPaperOnboardingCarouselBottomSheetColors) =
    ePaperColors.ctaButtonTextColor(ePaperOnboardingCarouselBottomSheetColors)

/**
 * Text colour for the CTA button, also reachable through ctaButtonTextColor above.
 */
fun EPaperThemeColors.ctaButtonTextColor(colors: EPaperOnboardingCarouselBottomSheetColors) =
    color(
        colors.ctaButtonTextLight,
        colors.ctaButtonTextDark
    ).value

/**
 * Colour for the page indicator dots other than the current page.
 */
fun EPaperThemeColors.inactivePageIndicatorColor(colors: EPaperOnboardingCarouselBottomSheetColors) =
    color(
        colors.inactiveIndicatorLight,
        colors.inactiveIndicatorDark
    ).value
