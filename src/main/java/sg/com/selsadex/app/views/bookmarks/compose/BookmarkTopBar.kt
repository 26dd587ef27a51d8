/*
 * Draws the bookmarks screen's Material 3 top app bar inside SphAppBar; it holds no state of its
 * own, so the caller owns isEditMode and handles the back and edit callbacks.
 */
package sg.com.selsadex.app.views.bookmarks.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.app.theme.toolBarTitle
import sg.com.selsadex.app.widgets.SphAppBar
import sg.com.selsadex.theme.AppTheme

/**
 * The bookmarks screen's bar: the back icon, the title and a switch into and out of edit mode
 * ("edit", or "cancel" while editing).
 */
@Composable
fun BookmarkTopBar(
    isEditMode: Boolean,
    onBackAction: () -> Unit,
    onEditAction: () -> Unit
) {
    SphAppBar {
        // The bar's background and title colours come from the app theme instead of the Material
        // defaults.
        TopAppBar(
            title = { Text(text = stringResource(R.string.bookmarks), style = toolBarTitle) },
            navigationIcon = {
                IconButton(onClick = onBackAction) {
                    // The back icon is fixed at 20dp and tinted with the theme's secondary icon
                    // colour.
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = stringResource(R.string.back),
                        modifier = Modifier.size(20.dp),
                        tint = AppTheme.colors.zaobao.iconSecondaryDefault
                    )
                }
            },
            actions = {
                TextButton(onClick = onEditAction) {
                    // The label depends only on isEditMode: true shows cancel, false shows edit,
                    // so it changes only when the caller flips isEditMode in onEditAction.
                    Text(
                        text = stringResource(if (isEditMode) R.string.cancel else R.string.bookmark_edit),
                        color = AppTheme.colors.zaobao.textBrandPrimary
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = AppTheme.colors.backgroundPrimary,
                titleContentColor = AppTheme.colors.zaobao.textBrandPrimary
            )
        )
    }
}
