package sg.com.selsadex.app.reorderablemenu

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import sg.com.selsadex.app.reorderablemenu.theme.ReorderableMenuTheme

@Composable
internal fun ReorderableMenuContent2(
    modifier: Modifier,
    viewModel: ReorderListViewModel,
    columns: Int,
    onItemSelected: (ItemData) -> Unit,
    menuOpenState: MutableState<Boolean>,
    header: @Composable () -> Unit,
    onMove: (ItemData) -> Unit,
    onDrop: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Fills the available space and paints the theme background behind the menu.
    Surface(
        modifier = modifier.fillMaxSize(),
        color = ReorderableMenuTheme.colors.background,
    ) {
        // The callee is a Java class, so the arguments are positional: onItemSelected goes to
        // onMove, header to itemContent, onMove to onSelect, content to reorderMenu. Keep this
        // order when renaming. The composable lambdas go as the Function2 (composer, changed
        // flags) that Compose compiles them to, and the built body is run here with this composer.
        ReorderableMenuContent(
            viewModel,
            columns,
            onItemSelected,
            menuOpenState,
            header as Function2<*, *, *>,
            onMove,
            onDrop,
            onDismiss,
            content as Function2<*, *, *>,
        )(currentComposer, 0)
    }
}
