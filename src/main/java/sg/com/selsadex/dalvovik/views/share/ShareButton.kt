/*
 * Describes one share button: its view id, icon drawable and background.
 */
package sg.com.selsadex.dalvovik.views.share

import androidx.annotation.DrawableRes

data class ShareButton(
    val id: Int,
    @DrawableRes val drawableId: Int,
    @DrawableRes val backgroundId: Int
)
