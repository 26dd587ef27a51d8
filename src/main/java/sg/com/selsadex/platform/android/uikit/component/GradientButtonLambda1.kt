/*
 * Fixed content for a box-scoped composable slot, drawing a column with a two-tone account icon
 * above a "Click Me" label.
 */
package sg.com.selsadex.platform.android.uikit.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.AccountBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:property-naming")
internal val GradientButtonLambda1: @Composable BoxScope.() -> Unit = {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier,
    ) {
        // A null contentDescription lets accessibility services treat the icon as decorative, and
        // its size is fixed at 80 by 80 dp.
        Image(
            imageVector = Icons.TwoTone.AccountBox,
            contentDescription = null,
            modifier = Modifier
                .width(80.dp)
                .height(80.dp),
        )
        // The column aligns children to the start, so this modifier overrides that for the label
        // alone, centring it within the column's width, which the wider child sets.
        Text(
            text = "Click Me",
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
    }
}
