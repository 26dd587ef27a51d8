/*
 * Composable lambdas for the customised menu screen: a tooltip text meant to be shown and hidden
 * by AnimatedVisibility, and a preview of CustomisedMenuScreen. The preview builds one remembered
 * list with a single primary parent and hands the screen empty callbacks.
 */
package sg.com.selsadex.app.customisedmenu

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

/**
 * Text comes from a string resource in the theme's body2 style; an empty Modifier adds no padding
 * or size.
 */
internal val `dragTooltip`: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
    Text(
        text = stringResource(R.string.customise_menu_drag_tooltip),
        modifier = Modifier,
        style = AppTheme.typography.body2,
        color = AppTheme.colors.zaobao.buttonGhost
    )
}

internal val `screenPreview`: @Composable () -> Unit = @Composable {
    // Remembered so that reordering in the preview does not start from a freshly built list on
    // every recomposition.
    val previewItems = remember {
        listOf(
            CustomisedMenuItem(id = "1", title = "首页"),
            CustomisedMenuItem(
                id = "2",
                title = "最新",
                children = listOf(
                    CustomisedMenuItem(id = "1-1", title = "全部"),
                    CustomisedMenuItem(id = "1-2", title = "新加坡"),
                    CustomisedMenuItem(id = "1-3", title = "中国")
                ),
                isPrimary = true
            ),
            CustomisedMenuItem(id = "3", title = "新加坡"),
            CustomisedMenuItem(id = "4", title = "东南亚")
        )
    }

    // Every callback is a no-op, so clicks, back and reordering leave the items and the selection
    // on id "1" unchanged.
    CustomisedMenuScreen(
        items = previewItems,
        onItemClick = { item -> },
        onBackClicked = { },
        onItemsReordered = { reorderedItems -> },
        selectedItemId = previewItems.first().id,
    )
}
