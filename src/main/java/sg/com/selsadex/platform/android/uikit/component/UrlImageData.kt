/*
 * Pairs an image URL with a drawable resource id for debug use.
 */
package sg.com.selsadex.platform.android.uikit.component

import androidx.annotation.DrawableRes

data class UrlImageData(
    val imageUrl: String = "",
    @DrawableRes val debugDrawable: Int
)
