/*
 * Holds composable lambdas for the simple top bar: a themed back arrow icon, and two preview bars
 * each wrapped in a Surface.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme

internal val backNavigationIcon: @Composable () -> Unit = @Composable {
    // The back string serves as the icon's content description, and the tint follows the theme's
    // top bar colour.
    Icon(
        painterResource(id = R.drawable.ic_arrow_left),
        stringResource(id = R.string.back),
        tint = AppTheme.colors.topBarOnSurfaceColor
    )
}

internal val previewTopBar: @Composable () -> Unit = @Composable {
    SimpleTopBar(title = "Test Title") {
    }
}

internal val previewSurface: @Composable () -> Unit = @Composable {
    // The preview bar lambda is passed as the Surface content, so it draws over the Surface
    // background.
    Surface(content = previewTopBar)
}

internal val secondPreviewTopBar: @Composable () -> Unit = @Composable {
    SimpleTopBar(title = "Test title") {
    }
}

internal val secondPreviewSurface: @Composable () -> Unit = @Composable {
    Surface(content = secondPreviewTopBar)
}
