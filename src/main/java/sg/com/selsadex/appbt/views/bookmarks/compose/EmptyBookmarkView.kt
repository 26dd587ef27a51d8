/*
 * Renders a full-screen column with an image above a line of text, both looked up from resource
 * ids the caller passes. The column always fills the available space and centres its children
 * horizontally. The caller picks the vertical arrangement, which is centred by default. The
 * column, image and text each carry a test tag so UI tests can find them.
 */
package sg.com.selsadex.appbt.views.bookmarks.compose

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sg.com.selsadex.appbt.R

@Composable
fun EmptyBookmarkView(
    modifier: Modifier = Modifier,
    @DrawableRes drawableId: Int,
    @StringRes stringId: Int,
    isAllCaps: Boolean = false,
    arrangement: Arrangement.Vertical = Arrangement.Center
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("EMPTY_BOOKMARK_VIEW"),
        verticalArrangement = arrangement,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's modifier is applied to this image, not to the column, so any sizing or
        // padding passed in affects only the icon.
        Image(
            painter = painterResource(drawableId),
            contentDescription = "",
            modifier = modifier.testTag("BOOKMARKS_ICON"),
            contentScale = ContentScale.Fit
        )
        // When isAllCaps is set, the string is upper-cased after it is looked up, so the resource
        // keeps its own case; for example, "No saved items" becomes "NO SAVED ITEMS".
        val text = if (isAllCaps) {
            stringResource(id = stringId).uppercase()
        } else {
            stringResource(id = stringId)
        }
        // The text gets vertical padding from a dimension resource and no horizontal padding, and
        // uses the theme's onSecondary colour.
        Text(
            text = text,
            modifier = Modifier
                .padding(
                    vertical = dimensionResource(id = R.dimen.gambit_dp12),
                    horizontal = 0.dp
                )
                .testTag("BOOKMARKS_EMPTY"),
            color = MaterialTheme.colors.onSecondary,
            textAlign = TextAlign.Center
        )
    }
}
