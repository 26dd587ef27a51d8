/*
 * Draws a centered, clickable column with a bookmark icon above a one-line label, plus a preview
 * that renders it with defaults.
 */
package sg.com.selsadex.app.views.bnavigation.account.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.theme.AppTheme

@Composable
fun BookmarkEntryView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {

    // fillMaxHeight makes the full height of the given slot the tap target, and the default
    // onClick does nothing when the caller gives none.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clickable(enabled = true, onClick = { onClick() }),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon uses the label string as its content description, so screen readers announce
        // the same text shown below it.
        Image(
            painter = painterResource(R.drawable.ic_settings_new_bookmark_entry),
            contentDescription = stringResource(R.string.label_setting_bookmark_entry)
        )
        // softWrap false with maxLines 1 keeps the label on one line, and overflow is cut with an
        // ellipsis instead of wrapping.
        Text(
            text = stringResource(R.string.label_setting_bookmark_entry),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.label4,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            softWrap = false
        )
    }
}

/**
 * The preview uses the default modifier and the no-op click.
 */
@MainDevicesPreviews
@Composable
fun BookmarkEntryViewPreview() {
    BookmarkEntryView()
}
