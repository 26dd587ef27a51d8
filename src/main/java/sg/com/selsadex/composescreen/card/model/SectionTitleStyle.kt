/*
 * Holds the brush that paints section titles, as a value Android can parcel.
 */
package sg.com.selsadex.composescreen.card.model

import android.os.Parcelable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class SectionTitleStyle(
    val color: @RawValue Brush = Brush.linearGradient(
        listOf(Color.LightGray, Color.DarkGray)
    )
) : Parcelable
