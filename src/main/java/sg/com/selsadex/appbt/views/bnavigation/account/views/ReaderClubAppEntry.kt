/*
 * Renders the reader club entry as one clickable row: a gift icon followed by a single-line label.
 * It uses the same layout, spacing and label colour as the bookmark entry, keeps no state, and
 * takes its modifier and click handler from the caller.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.views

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
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.commonutil.screen.MainDevicesPreviews

/**
 * Called with no arguments, so the preview gets the default modifier and the no-op click handler.
 */
@MainDevicesPreviews
@Composable
fun PreviewApp() {
  ReaderClubAppEntry()
}

/**
 * Gift icon and reader club label in one row; onClick defaults to doing nothing, which the
 * preview relies on.
 */
@Composable
fun ReaderClubAppEntry(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {

  // The caller's modifier comes first, then fillMaxSize and clickable, so the whole area given by
  // the parent reacts to onClick, with the content centred in it.
  Row(modifier = modifier
      .fillMaxSize()
      .clickable(onClick = onClick),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically) {

    // The gift icon uses the reader club label as its content description, so accessibility
    // services read the same text that appears beside it.
    Image(painter = painterResource(id = R.drawable.ic_gift),
        contentDescription = stringResource(id = R.string.label_reader_club),
        modifier = Modifier
            .padding(start = AppTheme.dimens.dimen16)
            .size(AppTheme.dimens.dimen30),
        contentScale = ContentScale.Fit)

    // Long labels stay on one line and end in an ellipsis, because wrapping is off and maxLines is
    // 1.
    Text(text = stringResource(id = R.string.label_reader_club),
        modifier = Modifier.padding(start = AppTheme.dimens.dimen10, end = 0.dp),
        color = AppTheme.colors.settingReaderClubAndBookmarkLabel,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = MaterialTheme.typography.subtitle1)
  }
}
