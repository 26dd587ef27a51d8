package sg.com.selsadex.app.reorderablemenu

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
        // Parameter names differ from the callee's: onItemSelected goes to onMove, header to
        // itemContent, onMove to onSelect, content to headerContent. Keep this mapping when
        // renaming.
        ReorderableMenuContent(
            viewModel = viewModel,
            columns = columns,
            onMove = onItemSelected,
            expandedState = menuOpenState,
            itemContent = header,
            onSelect = onMove,
            onReorder = onDrop,
            onEdit = onDismiss,
            headerContent = content,
        )
    }
}
