/*
 * Provides a fixed row slot that draws a thin light-gray vertical bar with rounded corners. It is
 * a singleton function object, so callers run the composable content by passing an explicit
 * composer and change flags.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object SectionTitleBoxLambda: Function3<RowScope, Composer, Int, Unit>
{
    /**
     * The bar is 4 dp wide and fills the row's height. The clip comes before the background so
     * that the gray fill is cut to the rounded shape.
     */
    private val content: @Composable RowScope.() -> Unit = {
        Box(modifier = Modifier
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color.LightGray)
                            .fillMaxHeight()
                            .width(4.dp))
    }

    /**
     * The scope and changed flags are passed through unchanged, so the content sees the caller's
     * own recomposition state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int)
    {
        // Once compiled, the composable content takes the composer and change flags as extra arguments
        (content as (RowScope, Composer, Int) -> Unit)(scope, composer, changed)
    }
}
