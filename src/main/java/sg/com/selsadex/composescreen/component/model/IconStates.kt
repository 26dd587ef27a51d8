/*
 * Drawable resource ids per button state; pressed and checked default to the required released id.
 */
package sg.com.selsadex.composescreen.component.model

import androidx.annotation.DrawableRes

data class IconStates(
    @DrawableRes val released: Int,
    @DrawableRes val pressed: Int = released,
    @DrawableRes val checked: Int = released,
)
