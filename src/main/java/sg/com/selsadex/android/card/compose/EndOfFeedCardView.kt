/*
 * Renders the end-of-feed card as one line of localized title text, padded 16 dp on every side,
 * inside the app theme.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.android.card.R
import sg.com.selsadex.theme.AppTheme

@Composable
fun EndOfFeedCardView() {
    AppTheme {
        Text(
            text = stringResource(id = R.string.end_of_feed_title),
            modifier = Modifier.padding(16.dp)
        )
    }
}
