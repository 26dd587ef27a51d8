/*
 * Shows the multi-publication e-paper onboarding screen by passing settings to a shared default
 * onboarding composable. The settings are a fixed Chinese locale, the full-content and
 * multi-publication flow flags, centred Noto Sans SC text styles sized from the app typography,
 * and colours from the theme's zaobao palette. The view model and UI state pass straight through,
 * and the view model also goes to the sheet composable placed in the screen's trailing content
 * slot.
 */
package sg.com.selsadex.app.views.bnavigation.epaper2

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import java.util.Locale
import kotlin.text.textPrimaryColor
import kotlin.text.textSecondaryColor
import sg.com.selsadex.platform.android.epaper.ui.EPaperOnboardingScreenColors
import sg.com.selsadex.platform.android.epaper.ui.component.EPaperMultiPubsDefaultOnboardingScreen
import sg.com.selsadex.platform.android.epaper.ui.theme.onboarding.OnboardingDefaults
import sg.com.selsadex.platform.android.epaper.viewmodels.EPaperMultiPubsUIState
import sg.com.selsadex.theme.AppTheme
import sg.com.selsadex.theme.notoSansSCRegular

/**
 * Keeps no state of its own; each value passed down comes from the arguments, the fixed locale or
 * AppTheme.
 */
@Composable
internal fun MultiPubsOnboardingContent(
    viewModel: Epaper2ViewModel,
    uiState: EPaperMultiPubsUIState
) {

    // The locale is always Chinese, whatever the device language setting.
    val locale = Locale.CHINESE
    // Default and pressed colours are the same value for the CTA button, its label and the
    // learn-more label, so a press leaves these colours unchanged; title and primary text share
    // one colour, as do description and secondary text.
    EPaperMultiPubsDefaultOnboardingScreen(
        viewModel,
        uiState,
        locale = locale,
        isFullContentFlow = true,
        isMultiPubsFlow = true,
        textStyles = OnboardingDefaults.textStyles(
            titleStyle = TextStyle(
                fontSize = AppTheme.typography.display1.fontSize,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                fontFamily = notoSansSCRegular,
            ),
            descriptionStyle = TextStyle(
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
            buttonLearnMoreTopTextStyle = TextStyle(
                fontSize = AppTheme.typography.button1.fontSize,
                fontWeight = FontWeight.Medium,
                fontFamily = notoSansSCRegular,
            ),
        ),
        colors = EPaperOnboardingScreenColors(
            buttonCtaDefaultColor = AppTheme.colors.zaobao.buttonPrimaryDefault,
            buttonCtaPressedColor = AppTheme.colors.zaobao.buttonPrimaryDefault,
            buttonCtaDefaultLabelColor = AppTheme.colors.zaobao.buttonPrimaryLabel,
            buttonCtaPressedLabelColor = AppTheme.colors.zaobao.buttonPrimaryLabel,
            buttonLearnMoreDefaultLabelColor = AppTheme.colors.zaobao.buttonGhost,
            buttonLearnMorePressedLabelColor = AppTheme.colors.zaobao.buttonGhost,
            primaryTextColor = textPrimaryColor(AppTheme),
            titleColor = textPrimaryColor(AppTheme),
            secondaryTextColor = textSecondaryColor(AppTheme),
            descriptionColor = textSecondaryColor(AppTheme),
        ),
    ) {
        // The sheet gets the same view model instance that drives this screen, so its clicks and
        // analytics reach that instance.
        MultiPubsOnboardingSheetContent(viewModel)
    }
}
