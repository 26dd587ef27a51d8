/*
 * Shows the generic error page for an article, passing the retry and contact-support callbacks
 * straight through.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.app.views.error.GenericErrorMessagePage

@Composable
fun ArticleErrorState(
    isOffline: Boolean,
    onRetry: () -> Unit,
    onContactSupport: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The page picks its no-network form from networkAvailable, the inverse of isOffline.
    GenericErrorMessagePage(
        onClickTechnicalSupport = onContactSupport,
        onClickTryAgain = onRetry,
        modifier = modifier,
        networkAvailable = !isOffline
    )
}
