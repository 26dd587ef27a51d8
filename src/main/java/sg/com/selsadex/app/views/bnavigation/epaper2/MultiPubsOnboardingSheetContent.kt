/*
 * Builds the Chinese-locale onboarding carousel as a modal bottom sheet for the multi-publication
 * flow. It feeds the sheet the default carousel data, Noto Sans SC text styles, the shared colour
 * helpers and view-model callbacks. Both sheet buttons route to the same dismiss handler, and
 * analytics events go to the view model's processing method.
 */
package sg.com.selsadex.app.views.bnavigation.epaper2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import java.util.Locale
import sg.com.selsadex.platform.android.epaper.ui.common.defaultEPaperOnboardingCarouselScreenData
import sg.com.selsadex.platform.android.epaper.ui.theme.onboarding.OnboardingDefaults
import sg.com.selsadex.theme.AppTheme
import sg.com.selsadex.theme.notoSansSCMedium
import sg.com.selsadex.theme.notoSansSCRegular

/**
 * The opt-in is required because rememberModalBottomSheetState is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MultiPubsOnboardingSheetContent(viewModel: Epaper2ViewModel) {

    // With partial expansion skipped, the sheet moves only between hidden and fully expanded, and
    // the remembered state survives recomposition.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // One locale value goes to both the sheet and its data builder, so the carousel content and
    // the sheet use the same language.
    val locale = Locale.CHINESE
    // The top and bottom buttons both call onDismissOptIn1InfoSheet, so either triggers the same
    // handler. The carousel title uses the medium font while the description and button use the
    // regular one.
    ZbEPaperOnboardingCarouselBottomSheet(
        locale = locale,
        bottomSheetState = modalBottomSheetState,
        data = defaultEPaperOnboardingCarouselScreenData(
            locale = locale,
            isMultiPubsFlow = true,
        ),
        textStyles = OnboardingDefaults.textStyles(
            carouselTitleStyle = TextStyle(
                fontSize = AppTheme.typography.display1.fontSize,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                fontFamily = notoSansSCMedium,
            ),
            carouselDescriptionStyle = TextStyle(
                fontSize = AppTheme.typography.body2.fontSize,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                fontFamily = notoSansSCRegular,
            ),
            buttonCtaTopTextStyle = TextStyle(
                fontSize = AppTheme.typography.button1.fontSize,
                fontWeight = FontWeight.Medium,
                fontFamily = notoSansSCRegular,
            ),
        ),
        colors = ePaperOnboardingScreenColors(),
        carouselColors = ePaperOnboardingCarouselBottomSheetColors(),
        onButtonTopClick = viewModel::onDismissOptIn1InfoSheet,
        onButtonBottomClick = viewModel::onDismissOptIn1InfoSheet,
        userAnalyticsTrackers = viewModel::onProcessAnalytics,

        )
}
