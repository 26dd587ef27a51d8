/*
 * Models the kinds of content an app bar can show: text, a drawable, arbitrary composable content,
 * or nothing. Because the class is sealed, a when over it can cover every case.
 */
package sg.com.selsadex.appbt.widgets

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

sealed class CustomAppBarContent {
    class TextTitle(
        val title: String,
        val textStyle: TextStyle? = null,
        val maxLines: Int? = null
    ) : CustomAppBarContent()

    class DrawableTitle(
        @DrawableRes
        val drawableRes: Int,
    ) : CustomAppBarContent()

    class ComposableContent(
        val content: @Composable () -> Unit
    ) : CustomAppBarContent()

    /**
     * A singleton, since the empty case carries no data.
     */
    object EmptyContent : CustomAppBarContent()
}
