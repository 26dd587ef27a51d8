/*
 * Re-exposes the shared close-icon lambda as lambda1 and creates no new one.
 */
package sg.com.selsadex.platform.android.mysph.login.ui.screen

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMarketingConsentScreen {
    internal val lambda1: @Composable () -> Unit = MarketingConsentCloseIcon.instance
}
