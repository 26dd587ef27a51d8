/*
 * Per-state tint colors; pressed and checked default to released, which defaults to black.
 */
package sg.com.selsadex.platform.android.uikit.models

import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color

data class ColorStates(
    @ColorRes val released: Color = Color.Black,
    @ColorRes val pressed: Color = released,
    @ColorRes val checked: Color = released
)
