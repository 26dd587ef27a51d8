package sg.com.selsadex.platform.android.uikit.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import sg.com.selsadex.platform.android.uikit.R
import sg.com.selsadex.platform.android.uikit.ui.graphics.shimmerBrush

/**
 * Renderer to displays image from a [urlImageData].
 *
 *
 * @param urlImageData                              URL data for displaying image.
 * @param modifier                                  [Modifier] to be applied to the layout.
 * @param contentScale                              Optional scaling strategy for the image.
 * @param enableShimmer                             Whether to enable the shimmer effect
 * @param shimmer                                   Shimmer effect drawn as background while the image is loading, if
 *     [enableShimmer] is `true`.
 * @param placeholder                               A placeholder painter to be displayed while the image is loading
 * @param fallback                                  Fall-back painter to be using when attempting to set a `null` image
 * @param error                                     Error painter to be using when an error has occurred
 */
@Composable
fun UrlImage(
    urlImageData: UrlImageData,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    enableShimmer: Boolean = true,
    shimmer: Brush = shimmerBrush(enableShimmer),
    placeholder: Painter? = null,
    fallback: Painter? = null,
    error: Painter? = null
) {
    // Shimmer is shown until the image has loaded or failed; reset when the URL changes.
    val isLoading = remember(urlImageData.imageUrl) { mutableStateOf(enableShimmer) }
    // Inspection mode (previews) performs no network load, so the local debugDrawable is drawn
    // instead of fetching imageUrl; the shimmer state is not used on this path.
    if (LocalInspectionMode.current) {
        Image(
            painter = painterResource(id = urlImageData.debugDrawable),
            contentDescription = null,
            modifier = modifier
        )
    } else {
        AsyncImage(
            model = urlImageData.imageUrl,
            contentDescription = null,
            modifier = when {
                // The shimmer sits behind any placeholder and is dropped once onSuccess or onError
                // clears isLoading. With enableShimmer false, isLoading starts false, so no
                // shimmer is ever drawn.
                isLoading.value -> modifier.background(shimmer)
                else -> modifier
            },
            placeholder = placeholder,
            error = error,
            fallback = fallback,
            onSuccess = { isLoading.value = false },
            onError = { isLoading.value = false },
            contentScale = contentScale
        )
    }
}

@Composable
private fun UrlImagePreview() {
    // Runs only the inspection branch when rendered in a preview, showing debugDrawable at 45 dp
    // without needing a URL.
    UrlImage(
        urlImageData = UrlImageData(
            debugDrawable = R.drawable.ic_launcher_foreground
        ),
        modifier = Modifier.size(45.dp)
    )
}
