/*
 * Provides a row slot that pushes a right-arrow vector icon to the far end of the row and aligns
 * it to the top. Like the box slot, it is a singleton function object that runs its composable
 * content with an explicit composer and change flags.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import sg.com.selsadex.composescreen.R

object SectionTitleIconLambda: Function3<RowScope, Composer, Int, Unit>
{
    /**
     * fillMaxWidth together with Arrangement.End places the icon at the right edge. Without the
     * full width, the row would only wrap the icon.
     */
    private val content: @Composable RowScope.() -> Unit = {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top)
        {
            // The empty content description gives the icon no spoken label for accessibility
            // services.
            Image(modifier = Modifier, imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right), contentDescription = "")
        }
    }

    /**
     * The changed flags are forwarded as given, so the icon's skipping follows the caller's flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int)
    {
        // Once compiled, the composable content takes the composer and change flags as extra arguments
        (content as (RowScope, Composer, Int) -> Unit)(scope, composer, changed)
    }
}
