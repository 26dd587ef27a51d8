/*
 * Holds two reusable composable lambdas, one for downloaded PDF preview content and one for empty
 * preview content.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded

import androidx.compose.runtime.Composable

object ComposableSingletonsDownloadedPdfScreen {

    internal val lambda1: @Composable () -> Unit = {
        DownloadedPdfPreviewContent()
    }

    internal val lambda2: @Composable () -> Unit = {
        EmptyPdfPreviewContent()
    }
}
