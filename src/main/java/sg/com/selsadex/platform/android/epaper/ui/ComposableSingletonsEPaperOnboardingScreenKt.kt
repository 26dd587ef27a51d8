/*
 * Holds one shared composable lambda that shows the onboarding screen.
 */
package sg.com.selsadex.platform.android.epaper.ui

import androidx.compose.runtime.Composable

internal object ComposableSingletonsEPaperOnboardingScreenKt {
    val lambda1: @Composable () -> Unit = { EPaperOnboardingScreen() }
}
