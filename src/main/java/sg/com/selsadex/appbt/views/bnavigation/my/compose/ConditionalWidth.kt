/*
 * Function object that adds a 380 dp maximum width to whatever modifier it receives, so narrower
 * content is left as it is.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ConditionalWidth : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier =
        modifier.widthIn(max = 380.dp) // Max width for content
}
