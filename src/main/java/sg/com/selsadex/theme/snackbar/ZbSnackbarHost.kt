/*
 * Shows queued snackbar messages as a single-line rounded bar near the bottom of the screen.
 * ZbSnackbarHost fills the space it is given, keeps clear of the bottom navigation bar, and passes
 * each message from the shared SnackbarHostState to ZbSnackbar. Callers post messages through that
 * host state.
 */
package sg.com.selsadex.theme.snackbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import sg.com.selsadex.theme.AppTheme

private val HorizontalPadding = 20.dp
/**
 * Added on top of the navigation-bar inset, so the bar sits 80dp above the system navigation bar
 * rather than 80dp above the screen edge.
 */
private val BottomPadding = 80.dp

@Composable
fun ZbSnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
) {
    // fillMaxSize lets BottomCenter place the host at the bottom of the whole area. The modifier
    // order applies the inset first, then 20dp on each side, then the 80dp bottom gap.
    Box(
        modifier = modifier
            .fillMaxSize()
            .windowInsetsPadding(
                WindowInsets.navigationBars.only(WindowInsetsSides.Bottom),
            )
            .padding(horizontal = HorizontalPadding)
            .padding(bottom = BottomPadding),
        contentAlignment = Alignment.BottomCenter,
    ) {
        SnackbarHost(
            hostState = hostState,
            modifier = Modifier.fillMaxWidth(),
            snackbar = { snackbarData -> ZbSnackbar(snackbarData.visuals.message) },
        )
    }
}

@Composable
fun ZbSnackbar(
    message: String,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = AppTheme.colors.zaobao.backgroundSecondary,
        contentColor = AppTheme.colors.zaobao.textPrimary,
    ) {
        // The text colour is set in the style as well, so it matches the Surface content colour.
        val style = AppTheme.typography.label4.copy(
            color = AppTheme.colors.zaobao.textPrimary,
        )
        // With one line and ellipsis overflow, a long message is cut off and ends in "…".
        Text(
            text = message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )
    }
}
