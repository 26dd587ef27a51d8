/*
 * Defines a set of composable building blocks whose default bodies do the work. An implementing
 * object gets working image, icon-button row and section-title components, and it may override any
 * of them. CustomImage hands the URL to Coil's AsyncImage, together with the painters to show
 * while loading or after a failure. IconButtonArray and SectionTitle only pass their arguments
 * through to the frame composables.
 */
package sg.com.selsadex.composescreen.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import sg.com.selsadex.composescreen.R
import sg.com.selsadex.composescreen.component.compose.IconButtonArrayFrame
import sg.com.selsadex.composescreen.component.compose.SectionTitleFrame
import sg.com.selsadex.composescreen.component.model.ButtonData

interface ComposableComponents {

    /**
     * The default painters come from painterResource, which is itself composable. They are
     * resolved during composition at each call that omits them, and passing null drops that
     * painter.
     */
    @Composable
    fun CustomImage(
        imageUrl: String,
        modifier: Modifier = Modifier,
        placeholder: Painter? = painterResource(R.drawable.card_image_loading_placeholder),
        fallback: Painter? = painterResource(R.drawable.card_image_error_placeholder),
        error: Painter? = painterResource(R.drawable.card_image_error_placeholder),
        scale: ContentScale = ContentScale.Crop,
        contentDescription: String? = null
    ) {
        AsyncImage(
            modifier = modifier,
            model = imageUrl,
            placeholder = placeholder,
            fallback = fallback,
            error = error,
            contentDescription = contentDescription,
            contentScale = scale
        )
    }

    @Composable
    fun IconButtonArray(
        buttons: List<ButtonData>,
        modifier: Modifier = Modifier
    ) {
        IconButtonArrayFrame(
            buttons = buttons,
            modifier = modifier
        )
    }

    /**
     * Each slot runs with a RowScope receiver, so its content can use row-only modifiers such as
     * weight.
     */
    @Composable
    fun SectionTitle(
        beforeTitle: @Composable RowScope.() -> Unit,
        title: @Composable RowScope.() -> Unit,
        afterTitle: @Composable RowScope.() -> Unit,
        modifier: Modifier = Modifier
    ) {
        SectionTitleFrame(
            modifier = modifier,
            beforeTitle = beforeTitle,
            title = title,
            afterTitle = afterTitle
        )
    }
}
