/*
 * Gives a skeleton line's width as either a fixed Dp or a fraction.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.ui.unit.Dp

sealed class SkeletonLineWidth {
    data class Fixed(val dp: Dp) : SkeletonLineWidth()
    data class Fraction(val value: Float) : SkeletonLineWidth()
}
