/*
 * Composable wrapper that passes the item's advertisement data to the caller's content inside a
 * top-start aligned box, and leaves the box empty when there is no advertisement.
 */
package sg.com.selsadex.composescreen.card.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import sg.com.selsadex.composescreen.card.model.AdsData
import sg.com.selsadex.composescreen.card.model.ContentData

@Composable
fun AdsCard(data: ContentData, modifier: Modifier = Modifier, content: @Composable (AdsData) -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        data.advertisement?.let { adsData ->
            content(adsData)
        }
    }
}
