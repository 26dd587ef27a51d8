/*
 * Draws an empty overlay whose background fades vertically from transparent at the top to black at
 * the bottom. Its size and placement come entirely from the caller's modifier.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun FilterImage(modifier: Modifier) {
    // The gradient is appended after the caller's modifiers, so it fills whatever area those
    // modifiers leave, inside any padding they add.
    Column(
        modifier = modifier.background(
            Brush.verticalGradient(
                listOf(
                    Color.Transparent,
                    Color.Black
                )
            )
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
    }
}
