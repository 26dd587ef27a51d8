/*
 * Renders the bookmark entry as one clickable row: a fixed-size icon followed by a one-line label,
 * sized and coloured from AppTheme. The caller supplies the modifier and the click handler, and
 * the row keeps no state of its own.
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
 * [BookmarkEntryView] displays the bookmark entry with its icon and label.
 * @param onBookmarkEntryClicked is lambda function invoked when the entry is clicked
 */
@Composable
fun BookmarkEntryView(modifier: Modifier = Modifier, onBookmarkEntryClicked: () -> Unit = { }) {

  // fillMaxSize and clickable are chained after the caller's modifier, so the row fills whatever
  // bounds the parent gives it, and a tap anywhere in that area calls onBookmarkEntryClicked.
  Row(modifier = modifier
      .fillMaxSize()
      .clickable(onClick = onBookmarkEntryClicked),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically) {

    // The icon reuses the label string as its content description, so screen readers announce the
    // same text shown beside it; ContentScale.Fit keeps the drawable's aspect ratio inside the
    // square size.
    Image(painter = painterResource(id = R.drawable.ic_settings_new_bookmark_entry),
        contentDescription = stringResource(id = R.string.label_setting_bookmark_entry),
        modifier = Modifier
            .padding(start = AppTheme.dimens.dimen16)
            .size(AppTheme.dimens.dimen30),
        contentScale = ContentScale.Fit)

    // Turning off softWrap and setting maxLines to 1 keeps the label on one line, so a long label
    // ends in an ellipsis and the row does not grow taller.
    Text(text = stringResource(id = R.string.label_setting_bookmark_entry),
        modifier = Modifier.padding(start = AppTheme.dimens.dimen10, end = 0.dp),
        color = AppTheme.colors.settingReaderClubAndBookmarkLabel,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = MaterialTheme.typography.subtitle1)
  }
}

@MainDevicesPreviews
@Composable
fun BookmarkEntryViewPreview() {
  BookmarkEntryView()
}
