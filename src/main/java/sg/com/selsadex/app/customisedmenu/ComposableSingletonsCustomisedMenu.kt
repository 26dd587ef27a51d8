/*
 * Reusable composable lambdas for the customised menu: two drag-handle contents that take an
 * AnimatedVisibilityScope receiver, and a preview that renders CustomisedMenu with a fixed list.
 * Both handles lay out a 24dp icon followed by an 8dp gap, so whatever shows or hides them gains
 * or loses 32dp of row width. The preview builds its items once and selects the first, with edit
 * mode off.
 */
package sg.com.selsadex.app.customisedmenu

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

/**
 * The AnimatedVisibilityScope receiver lets this be passed directly as AnimatedVisibility content,
 * though the body uses no member of that scope.
 */
internal val `dragHandleEnter`: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.ic_customise_menu_icon),
            contentDescription = "Drag handle",
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.zaobao.iconPrimaryDefault
        )
        // The empty Box is fixed spacing after the icon, separating the handle from whatever
        // follows the Row.
        Box(modifier = Modifier.width(8.dp))
    }
}

/**
 * Identical in layout to dragHandleEnter, so a change to one must be copied to the other or the
 * handles will differ on entry and exit.
 */
internal val `dragHandleExit`: @Composable AnimatedVisibilityScope.() -> Unit = @Composable {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.ic_customise_menu_icon),
            contentDescription = "Drag handle",
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.zaobao.iconPrimaryDefault
        )
        Box(modifier = Modifier.width(8.dp))
    }
}

internal val `previewLambda`: @Composable () -> Unit = @Composable {
    // remember keeps the same list instance across recompositions, so CustomisedMenu is not handed
    // a new list each time.
    val previewItems = remember {
        // The data covers a parent with children and isPrimary false, a parent with children and
        // isPrimary true, and flat items with neither.
        listOf(
            CustomisedMenuItem(
                id = "1",
                title = "Primary Item 1",
                children = listOf(
                    CustomisedMenuItem(id = "1-1", title = "Nested Item 1-1"),
                    CustomisedMenuItem(id = "1-2", title = "Nested Item 1-2"),
                    CustomisedMenuItem(id = "1-3", title = "Nested Item 1-3")
                ),
                isPrimary = false
            ),
            CustomisedMenuItem(id = "2", title = "Regular Item"),
            CustomisedMenuItem(
                id = "3",
                title = "Primary Item 2",
                children = listOf(
                    CustomisedMenuItem(id = "3-1", title = "Nested Item 3-1"),
                    CustomisedMenuItem(id = "3-2", title = "Nested Item 3-2")
                ),
                isPrimary = true
            ),
            CustomisedMenuItem(id = "4", title = "Another Regular Item")
        )
    }

    // This resolves to id "1", a parent that has children, so the preview starts with a nested
    // item selected.
    val selectedId = previewItems.first().id

    // The click handler ignores its item, so tapping in the preview never changes selectedItemId.
    CustomisedMenu(
        items = previewItems,
        onItemClick = { item -> },
        isEditMode = false,
        selectedItemId = selectedId
    )
}
