/*
 * Wraps the given modifier with a 380 dp maximum width, leaving the minimum width unconstrained.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ConditionalWidthModifier : Function1<Modifier, Modifier> {

    override fun invoke(it: Modifier): Modifier = it.widthIn(max = 380.dp)
}
