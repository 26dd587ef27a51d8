/*
 * Draws the Reader Club entry as one centered row: a gift icon followed by a single-line label.
 * The whole row fills the space its parent allows and acts as a single click target.
 */
package sg.com.selsadex.app.views.bnavigation.account.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.theme.AppTheme

/**
 * The preview uses the defaults, so it shows the row with no extra modifier and a click that does
 * nothing.
 */
@MainDevicesPreviews
@Composable
private fun PreviewApp() {
    ReaderClubAppEntry()
}

/**
 * The caller's modifier is applied before fillMaxSize and clickable, so the click area spans the
 * full size the caller's constraints allow. With the default empty lambda, the row stays clickable
 * but does nothing.
 */
@Composable
fun ReaderClubAppEntry(modifier: Modifier = Modifier, onAppEntryClick: () -> Unit = {}) {
    Row(
        modifier = modifier
            .fillMaxSize()
            .clickable(enabled = true, onClick = onAppEntryClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon uses the label string as its content description. It is inset by the theme's
        // dimen16 and sized to dimen30.
        Image(
            painter = painterResource(id = R.drawable.ic_gift), contentDescription = stringResource(
                id = R.string.label_reader_club
            ),
            modifier = Modifier
                .padding(start = AppTheme.dimens.dimen16)
                .size(AppTheme.dimens.dimen30),
            contentScale = ContentScale.Fit
        )
        // Limited to one line with an ellipsis, so a long label is cut off rather than wrapping
        // onto a second line.
        Text(
            text = stringResource(id = R.string.label_reader_club),
            modifier = Modifier
                .padding(start = AppTheme.dimens.dimen10, end = 0.dp),
            color = AppTheme.colors.settingReaderClubAndBookmarkLabel,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.subtitle1
        )
    }
}
