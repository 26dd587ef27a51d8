/*
 * Shows an onboarding carousel inside a modal bottom sheet. The outer composable wraps the sheet
 * in EPaperTheme and passes its sheet state, locale, data, styles, colors and callbacks to the
 * content composable. The content builds a pager over data.pageData and sends a screen-view event
 * to onEvent each time the current page changes. It lays out the pager above a page indicator and
 * a call-to-action button, and both of these read the same pager state. Two small helpers return
 * default-constructed color objects.
 */
package sg.com.selsadex.app.views.bnavigation.epaper2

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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.util.Locale
import sg.com.selsadex.platform.android.epaper.events.ContentCategory
import sg.com.selsadex.platform.android.epaper.events.ContentType
import sg.com.selsadex.platform.android.epaper.events.EventData
import sg.com.selsadex.platform.android.epaper.events.EventType
import sg.com.selsadex.platform.android.epaper.events.PaperBoyEvent
import sg.com.selsadex.platform.android.epaper.ui.EPaperOnboardingCarouselBottomSheetColors
import sg.com.selsadex.platform.android.epaper.ui.EPaperOnboardingScreenColors
import sg.com.selsadex.platform.android.epaper.ui.common.getCurrentOrientation
import sg.com.selsadex.platform.android.epaper.ui.common.defaultEPaperOnboardingCarouselScreenData
import sg.com.selsadex.platform.android.epaper.ui.component.EPaperOnboardingCarouselCTAButton
import sg.com.selsadex.platform.android.epaper.ui.component.EPaperOnboardingHorizontalPageIndicator
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperOnboardingCarouselScreenData
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperTheme
import sg.com.selsadex.platform.android.epaper.ui.theme.onboarding.OnboardingDefaults
import sg.com.selsadex.platform.android.epaper.ui.theme.onboarding.OnboardingTextStyles
import sg.com.selsadex.theme.AppTheme

/**
 * The sheet's own dismiss request (swipe down, scrim tap or back) calls onNavigateBack, not
 * onDismiss. onDismiss goes only to the call-to-action button inside the content. By default the
 * sheet skips the partially expanded state, so it opens fully. The same SheetState is handed to
 * the content so the button can act on the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZbEPaperOnboardingCarouselBottomSheet(
    modifier: Modifier = Modifier,
    locale: Locale = Locale.CHINESE,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    data: EPaperOnboardingCarouselScreenData = defaultEPaperOnboardingCarouselScreenData(),
    styles: OnboardingTextStyles = OnboardingDefaults.textStyles(),
    colors: EPaperOnboardingScreenColors = EPaperOnboardingScreenColors(),
    bottomSheetColors: EPaperOnboardingCarouselBottomSheetColors = EPaperOnboardingCarouselBottomSheetColors(),
    onDismiss: () -> Unit = {},
    onNavigateBack: () -> Unit = {},
    onEvent: (PaperBoyEvent) -> Unit = {},
) {
    EPaperTheme {
        ModalBottomSheet(
            onDismissRequest = onNavigateBack,
            modifier = modifier,
            sheetState = state,
        ) {
            ZbEPaperOnboardingCarouselBottomSheetContent(
                sheetState = state,
                locale = locale,
                data = data,
                styles = styles,
                colors = colors,
                bottomSheetColors = bottomSheetColors,
                onDismiss = onDismiss,
                onEvent = onEvent,
            )
        }
    }
}

/**
 * The default data is always built with Locale.CHINESE and isZaobao = true, whatever locale is
 * passed. A caller that changes locale should also pass matching data.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZbEPaperOnboardingCarouselBottomSheetContent(
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    locale: Locale = Locale.CHINESE,
    data: EPaperOnboardingCarouselScreenData = defaultEPaperOnboardingCarouselScreenData(
        Locale.CHINESE,
        true,
        isZaobao = true,
    ),
    styles: OnboardingTextStyles = OnboardingDefaults.textStyles(),
    colors: EPaperOnboardingScreenColors = EPaperOnboardingScreenColors(),
    bottomSheetColors: EPaperOnboardingCarouselBottomSheetColors = EPaperOnboardingCarouselBottomSheetColors(),
    onDismiss: () -> Unit = {},
    onEvent: (PaperBoyEvent) -> Unit = {},
) {
    // The page count is a lambda, not a number, so the pager reads data.pageData.size when it
    // needs it. Keying remember on data recreates the lambda when a different data object arrives.
    val pageCount = remember(data) { { data.pageData.size } }
    // The carousel always starts on the first page.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = pageCount)
    val context = LocalContext.current
    // Reports a screen view each time the visible page changes
    LaunchedEffect(key1 = pagerState.currentPage) {
        // The reported page number is the zero-based page plus 2, so page 0 is sent as "2" and
        // page 3 as "5". The title is lowercased. The lookup indexes pageData with currentPage, so
        // an empty pageData would throw here on the first composition.
        onEvent(
            PaperBoyEvent(
                eventType = EventType.ONBOARDING_SCREENVIEW,
                eventData = EventData(
                    pageNumber = (pagerState.currentPage + 2).toString(),
                    pageTitle = data.pageData[pagerState.currentPage].title.lowercase(),
                    orientation = getCurrentOrientation(context),
                    contentType = ContentType.PDF_PORTAL.value,
                    contentCategory = ContentCategory.FREE.value,
                ),
            ),
        )
    }
    // The sheet body is capped at 80% of the available height. It is padded clear of the
    // navigation bar, and its background comes from the zaobao secondary background color.
    Column(
        modifier = modifier
            .fillMaxHeight(0.8f)
            .navigationBarsPadding()
            .background(AppTheme.colors.zaobao.backgroundSecondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the pager all the height that remains after the bottom column has
        // measured its indicator and button.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each page's content is drawn from the same screenData, using the index the pager
            // supplies.
            HorizontalPager(state = pagerState) { page ->
                OnboardingPageContent(
                    page = page,
                    screenData = data,
                    textStyles = styles,
                    colors = colors,
                )
            }
        }
        // wrapContentHeight keeps this column only as tall as the indicator and button need, so it
        // stays below the weighted pager.
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The indicator reads the shared pagerState, so it follows both swipes and any page
            // changes made by the button.
            EPaperOnboardingHorizontalPageIndicator(
                primaryColor = AppTheme.colors.zaobao.controlBrandPrimary,
                secondaryColor = AppTheme.colors.zaobao.controlSecondary,
                pagerState = pagerState,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
            )
            // The button receives both the pager state and the sheet state, as well as onDismiss.
            // The locale is passed as its translate argument.
            EPaperOnboardingCarouselCTAButton(
                pagerState = pagerState,
                sheetState = sheetState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 40.dp, end = 24.dp, bottom = 20.dp),
                translate = locale,
                colors = bottomSheetColors,
                styles = styles,
                onDismiss = onDismiss,
            )
        }
    }
}

/**
 * Each helper returns a default-constructed colors object and ignores the composition's theme
 * values.
 */
@Composable
internal fun ePaperOnboardingScreenColors(): EPaperOnboardingScreenColors = EPaperOnboardingScreenColors()

@Composable
internal fun ePaperOnboardingCarouselBottomSheetColors(): EPaperOnboardingCarouselBottomSheetColors =
    EPaperOnboardingCarouselBottomSheetColors()
