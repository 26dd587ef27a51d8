/*
 * Holds the styling for a stack carousel button in one of two sealed subtypes with identical
 * fields: text style, background, border, padding and a drawable icon. Callers tell the two apart
 * only by their type.
 */
package sg.com.selsadex.android.card.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

sealed class StackCarouselButtonStyle {
    /**
     * contentPadding defaults to the Material button padding, and icon must be a drawable resource
     * id.
     */
    class ButtonDefault(
        val textStyle: TextStyle,
        val background: Color,
        val border: BorderStroke,
        val contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
        @param:DrawableRes val icon: Int
    ): StackCarouselButtonStyle()

    class ButtonSelected(
        val textStyle: TextStyle,
        val background: Color,
        val border: BorderStroke,
        val contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
        @param:DrawableRes val icon: Int
    ): StackCarouselButtonStyle()
}
