/*
 * Models the content choices for an app bar; since the class is sealed, a `when` over its cases
 * can be exhaustive without an else branch.
 */
package sg.com.selsadex.app.widgets

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

sealed class CustomAppBarContent {
    class TextTitle(
        val title: String,
        val textStyle: TextStyle? = null,
        val maxLines: Int? = null,
    ): CustomAppBarContent()

    class DrawableTitle(@DrawableRes val drawableRes: Int): CustomAppBarContent()

    class ComposableContent(
        val content: @Composable() () -> Unit
    ): CustomAppBarContent()

    /**
     * An object, since the empty case carries no data and one shared instance serves every use.
     */
    object EmptyContent : CustomAppBarContent()
}
