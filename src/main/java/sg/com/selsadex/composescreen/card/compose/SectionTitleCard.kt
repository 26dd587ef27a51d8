/*
 * Shows a section title through the shared DefaultComponentsImpl.SectionTitle component, and hands
 * the same data back to onClick when the title is tapped.
 */
package sg.com.selsadex.composescreen.card.compose

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.composescreen.card.model.SectionTitleData
import sg.com.selsadex.composescreen.component.DefaultComponentsImpl

@Composable
fun SectionTitleCard(
    data: SectionTitleData,
    modifier: Modifier = Modifier,
    onClick: (SectionTitleData) -> Unit = {}
) {
    // Only the second slot draws anything. Its lambda parameter, also named modifier, hides the
    // outer one and is not passed to SectionTitleContent.
    DefaultComponentsImpl.SectionTitle(
        { },
        { modifier ->
            SectionTitleContent(data)
        },
        { },
        modifier = modifier.clickable(onClick = { onClick(data) })
    )
}
