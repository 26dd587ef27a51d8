/*
 * Shows one centred, secondary-coloured label from a string resource saying that all content in an
 * article listing has been displayed, plus a themed preview rendered at phone and tablet sizes.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.platform.android.commonutil.screen.TabletPreviews
import sg.com.selsadex.theme.AppTheme

@Composable
fun EndOfArticleListingView(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so fillMaxWidth and the 20dp horizontal and
    // 24dp vertical padding are added after whatever it already carries.
    Text(
        text = stringResource(R.string.all_content_displayed),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 24.dp),
        color = AppTheme.colors.textSecondary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.label2
    )
}

@PhonePreviews
@TabletPreviews
@Composable
fun PreviewEndOfArticleListingView() {
    AppTheme {
        EndOfArticleListingView()
    }
}
