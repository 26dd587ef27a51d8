/*
 * Describes one app bar action: an icon resource, an optional tint, a visibility flag that
 * defaults to shown, and a click handler.
 */
package sg.com.selsadex.appbt.widgets

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

data class CustomAppBarActionButton(
    @DrawableRes
    val drawableRes: Int,
    val drawableTint: Color? = null,
    val isVisible: Boolean = true,
    val onClick: () -> Unit
)
