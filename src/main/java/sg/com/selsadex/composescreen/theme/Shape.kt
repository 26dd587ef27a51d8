/*
 * Defines a Material 3 shape scale with corner radii of 4dp, 8dp and 16dp; extraSmall and
 * extraLarge keep library defaults.
 */
package sg.com.selsadex.composescreen.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(16.dp),
)
