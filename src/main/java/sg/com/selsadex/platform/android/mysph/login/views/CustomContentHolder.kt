/*
 * Process-wide slot for an optional composable that draws quota-exceeded content from a nav
 * controller, UI state, listener and callback; it stays null until assigned, and each assignment
 * replaces the last.
 */
package sg.com.selsadex.platform.android.mysph.login.views

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import sg.com.selsadex.platform.android.mysph.login.views.quotaExceeded.QuotaExceededCallback
import sg.com.selsadex.platform.android.mysph.login.views.quotaExceeded.QuotaExceededListener
import sg.com.selsadex.platform.android.mysph.login.views.quotaExceeded.QuotaScreenUiState

object CustomContentHolder {
    var quotaExceededContent: (@Composable (rememberNavController: NavHostController, QuotaScreenUiState, QuotaExceededListener, QuotaExceededCallback) -> Unit)? = null
}
