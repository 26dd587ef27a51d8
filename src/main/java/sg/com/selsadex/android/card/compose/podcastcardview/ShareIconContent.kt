/*
 * Draws the podcast share icon in a given tint, as a reusable content lambda implementing the
 * composable function type.
 */
package sg.com.selsadex.android.card.compose.podcastcardview

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.android.card.R

internal class ShareIconContent(
    private val tint: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_podcast_share),
            contentDescription = null,
            modifier = Modifier.padding(start = 0.dp),
            tint = tint
        )
    }
}
