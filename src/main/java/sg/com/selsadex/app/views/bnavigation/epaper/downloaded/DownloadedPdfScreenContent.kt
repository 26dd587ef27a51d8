/*
 * Chooses what the downloaded PDF screen body shows from the view state. The same padding is
 * applied in every branch so content stays clear of the surrounding scaffold.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData

@Composable
fun DownloadedPdfScreenContent(
    state: DownloadedPdfView.State,
    onItemClick: (DownloadedPdfData) -> Unit,
    paddingValues: PaddingValues
) {
    // The when covers every subclass of the sealed State, so a new subclass must get a branch
    // here.
    when (state) {
        is DownloadedPdfView.State.RenderData -> {
            // Only this branch wires onItemClick, because only a rendered list has items to click.
            DownloadedPdfContent(
                state.list,
                onItemClick,
                Modifier.padding(paddingValues)
            )
        }

        is DownloadedPdfView.State.EmptyPdf -> {
            EmptyPdfContent(Modifier.padding(paddingValues))
        }

        is DownloadedPdfView.State.Error -> {
            // An error draws the same empty layout as having no PDFs.
            EmptyPdfContent(Modifier.padding(paddingValues))
        }
    }
}
