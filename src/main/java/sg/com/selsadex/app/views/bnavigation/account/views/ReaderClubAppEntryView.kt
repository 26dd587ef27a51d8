/*
 * Draws the reader club entry as a clickable column that fills the height it is given and centres
 * a gift icon above a one-line label. Taps reach onClick through a remembered wrapper lambda. The
 * private preview renders it with default arguments, so its click does nothing.
 */
package sg.com.selsadex.app.views.bnavigation.account.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.theme.AppTheme

@MainDevicesPreviews
@Composable
private fun PreviewApp() {
    ReaderClubAppEntryView()
}

@Composable
fun ReaderClubAppEntryView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { }
) {
    // The wrapper is rebuilt only when the onClick instance changes, so clickable keeps the same
    // lambda across recompositions.
    val clickAction = remember(onClick) { { onClick() } }
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clickable(enabled = true, onClick = clickAction),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(R.drawable.ic_gift),
            contentDescription = stringResource(R.string.label_reader_club)
        )
        // One line with an ellipsis keeps the height the same as the sibling entry views.
        Text(
            text = stringResource(R.string.label_reader_club),
            color = AppTheme.colors.getTextSecondaryColor(),
            style = AppTheme.typography.label4,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
