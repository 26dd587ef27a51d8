/*
 * Shows a clickable, full-width banner image with 4dp rounded corners, loaded from a URL by Coil
 * and cropped to fill its box. Nothing is drawn when the URL is blank.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun ArticleBottomBanner(
    imageUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty or whitespace-only URL emits no composable at all, so the banner takes no space and
    // callers need no guard of their own.
    if (imageUrl.isBlank()) return

    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = onClick)
    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
