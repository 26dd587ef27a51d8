package sg.com.selsadex.app.customisedmenu

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sg.com.selsadex.theme.AppTheme

/** An entry of the customised menu's header: its label, the screen it names (if any) and its click action. */
sealed class NavigationItem(val label: String, val screen: String?, val action: () -> Unit) {
    class CustomiseMenu(label: String, screen: String?, action: () -> Unit) : NavigationItem(label, screen, action)
}

/** Shows [item]'s label in the header's style; a click runs its action. */
@Composable
fun AppNavigationItem(item: NavigationItem, modifier: Modifier = Modifier) {
    Text(
        text = item.label,
        modifier = modifier.clickable(onClick = item.action),
        color = AppTheme.colors.zaobao.textEmphasis,
        style = AppTheme.typography.subHeader2
    )
}
