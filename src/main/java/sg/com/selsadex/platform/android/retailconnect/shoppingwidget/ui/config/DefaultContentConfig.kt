package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.config

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * @property emptyContent Composable content which shall be displayed when no items are available.
 * @property errorContentTitle Composable content to be displayed when loading has failed.
 * @property errorContentSubtitle Composable content serves as subtitle to @see [errorContentTitle]
 * @property customLoadingContent Placeholder shown while content is loading.
 * @property topDivider Divider above first item
 * @property bottomDivider Divider below last item
 * @property productImageErrorPlaceholderResId Image resource.
 */
data class DefaultContentConfig(
    val emptyContent: @Composable () -> AnnotatedString =
        { AnnotatedString("We don't have any products to recommend right now.") },
    val errorContentTitle: @Composable () -> AnnotatedString =
        { AnnotatedString("Oops, something went wrong!") },
    val errorContentSubtitle: @Composable () -> AnnotatedString =
        { AnnotatedString("This section is taking a break. Please try again later.") },
    val customLoadingContent: @Composable (() -> Unit)? = null,
    val topDivider: @Composable (() -> Unit)? = null,
    val bottomDivider: @Composable (() -> Unit)? = null,
    @DrawableRes val productImageErrorPlaceholderResId: Int? = null
)
