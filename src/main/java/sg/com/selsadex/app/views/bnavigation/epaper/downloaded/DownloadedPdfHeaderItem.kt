/*
 * Draws the heading of a section in the downloaded PDF list: a 16dp gap above the publication
 * title.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.DownloadedPdfHeaderItem(
    title: String
) {
    // Keeps sections 16dp apart before the title is drawn.
    Spacer(modifier = Modifier.height(16.dp))
    PublicationHeader(title)
}
