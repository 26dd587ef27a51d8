/*
 * Hands the enabled flag to conditional as a reusable modifier function, with 2 dp horizontal
 * padding as the if-branch and 6 dp all-round padding otherwise.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.theme.conditional

class ConditionalStyleModifier(
    private val enabled: Boolean
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier) = modifier.conditional(
        condition = enabled,
        modifierIf = { padding(horizontal = 2.dp) },
        modifierElse = { padding(6.dp) }
    )
}
