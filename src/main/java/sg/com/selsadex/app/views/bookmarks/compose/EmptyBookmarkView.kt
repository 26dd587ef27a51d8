/*
 * Shows a drawable above a message, centred horizontally in a column that fills the available
 * space, for the empty bookmarks state. The caller's modifier is applied to the image, not to the
 * column, and the test tags let UI tests find the column, the image and the text.
 */
package sg.com.selsadex.app.views.bookmarks.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.util.Locale
import sg.com.selsadex.theme.AppTheme

@Composable
fun EmptyBookmarkView(
    @DrawableRes titleRes: Int,
    @StringRes messageRes: Int,
    modifier: Modifier = Modifier,
    centered: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
) {
    // The column always fills its parent, and its vertical placement comes only from
    // verticalArrangement, which centres by default.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("EMPTY_BOOKMARK_VIEW"),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(titleRes),
            contentDescription = "",
            modifier =
            modifier.testTag("BOOKMARKS_ICON"),
            contentScale = ContentScale.Fit,
        )
        // centered only uppercases the message, and Locale.ROOT keeps that casing the same in
        // every device language.
        val stringResource = (if (centered)
            stringResource(id = messageRes)
                .uppercase(Locale.ROOT) else stringResource(id = messageRes))
        // TextAlign.Center centres each line when a long message wraps.
        Text(
            text = stringResource,
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 12.dp)
                .testTag("BOOKMARKS_EMPTY"),
            color = AppTheme.colors.common.emptyBookmarkText,
            textAlign = TextAlign.Center,
        )
    }
}
