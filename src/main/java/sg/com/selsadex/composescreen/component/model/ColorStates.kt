/*
 * Colors for the released, pressed and checked states; pressed and checked fall back to released,
 * which defaults to black.
 */
package sg.com.selsadex.composescreen.component.model

import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color

data class ColorStates(
    @ColorRes val released: Color = Color.Black,
    @ColorRes val pressed: Color = released,
    @ColorRes val checked: Color = released
)
