/*
 * Shows the e-paper onboarding carousel inside a full-width modal bottom sheet. The caller owns
 * the SheetState and passes it to both the sheet and the carousel content, so both see the same
 * expand and hide state. The two dismissal paths stay separate: the sheet's own dismiss request
 * goes to onDismissRequest, while the content's close action goes to onCloseClick.
 */
package sg.com.selsadex.app.views.bnavigation.epaper2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.Locale
import sg.com.selsadex.platform.android.epaper.events.PaperBoyEvent
import sg.com.selsadex.platform.android.epaper.ui.EPaperOnboardingCarouselBottomSheetColors
import sg.com.selsadex.platform.android.epaper.ui.EPaperOnboardingScreenColors
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperOnboardingCarouselScreenData
import sg.com.selsadex.platform.android.epaper.ui.theme.onboarding.OnboardingTextStyles
import sg.com.selsadex.theme.AppTheme

@Composable
fun OnboardingBottomSheetLayout(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    sheetState: SheetState,
    locale: Locale,
    screenData: EPaperOnboardingCarouselScreenData,
    textStyles: OnboardingTextStyles,
    screenColors: EPaperOnboardingScreenColors,
    sheetColors: EPaperOnboardingCarouselBottomSheetColors,
    onCloseClick: () -> Unit,
    onPageAction: (PaperBoyEvent) -> Unit,
) {
    // The sheet container uses the theme's secondary background, so any area the carousel content
    // leaves undrawn shows this color instead of the default sheet color.
    val safeGapColor = AppTheme.colors.zaobao.backgroundSecondary

    ModalBottomSheet(
        modifier = modifier.fillMaxWidth(),
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = safeGapColor
    ) {
        // Page actions from the carousel reach the caller unchanged through onPageAction.
        ZbEPaperOnboardingCarouselBottomSheetContent(
            sheetState = sheetState,
            locale = locale,
            data = screenData,
            styles = textStyles,
            colors = screenColors,
            bottomSheetColors = sheetColors,
            onDismiss = onCloseClick,
            onEvent = onPageAction
        )
    }
}
