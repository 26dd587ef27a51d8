/*
 * Renders a full-height, centred placeholder for an empty playlist tab, made of an illustration, a
 * title, a description and a rounded outlined button. The integer mode picks one set of drawable
 * and string resources up front, and the layout below is then the same for every mode. The button
 * passes taps to the caller's onBackClick, so whatever happens next is decided outside this
 * composable.
 */
package sg.com.selsadex.app.views.bnavigation.play.playlist.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

// mode: 1 = recently played, 2 = queued, anything else = downloaded
@Composable
fun EmptyPage(
    mode: Int,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // These four vals are declared without values, and each branch of the when below assigns all
    // of them exactly once. Because else covers every other integer, the compiler treats them as
    // definitely assigned, so any new branch must also set all four.
    val image: Int
    val textTitle: String
    val textDesc: String
    val textBtn: String
    // Only the chosen branch's resources are read on each composition. For example, mode 0 or 3
    // falls to else and shows the downloaded texts.
    when (mode) {
        1 -> {
            image = R.drawable.recent_play_empty_image
            textTitle = stringResource(R.string.no_recent_play)
            textDesc = stringResource(R.string.no_recent_play_description)
            textBtn = stringResource(R.string.start_listen_podcast)
        }
        2 ->{
            image = R.drawable.queued_podcast_empty_image
            textTitle = stringResource(R.string.no_queued_podcast)
            textDesc = stringResource(R.string.no_queued_podcast_description)
            textBtn = stringResource(R.string.explore_new_podcast)
        }
        else ->{
            image = R.drawable.downloaded_podcast_empty_image
            textTitle = stringResource(R.string.no_downloaded_podcast)
            textDesc = stringResource(R.string.no_downloaded_podcast_description)
            // The queued and downloaded modes share this button label.
            textBtn = stringResource(R.string.explore_new_podcast)
        }
    }
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(image),
            contentDescription = "",
            modifier = Modifier
                .padding(4.dp)
                .size(180.dp),
        )
        Spacer(modifier = Modifier.height(32.dp))
        // With maxLines = 2, a longer title is cut off rather than wrapping further. The Column
        // centres the title's box, but the text inside it keeps its default alignment.
        Text(
            text = textTitle,
            style = MaterialTheme.typography.displayMedium,
            maxLines = 2,
            color = AppTheme.colors.emptyPageHeader,
            modifier = Modifier.padding(vertical = 0.dp, horizontal = 6.dp),
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The 48 dp side padding narrows the description, and centred alignment keeps its wrapped
        // lines centred.
        Text(
            text = textDesc,
            style = MaterialTheme.typography.bodyLarge,
            color = AppTheme.colors.emptyPagePrimaryElement,
            modifier = Modifier.padding(vertical = 0.dp, horizontal = 48.dp),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // RoundedCornerShape(50) is a percentage, so each corner's radius is half the button's
        // height, which gives a pill shape. The border and the label use the same theme colour.
        OutlinedButton(
            onClick = onBackClick,
            modifier = Modifier,
            shape = RoundedCornerShape(50),
            border = BorderStroke(
                width = 1.dp,
                color = AppTheme.colors.emptyPagePrimaryElement
            ),
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = AppTheme.colors.emptyPagePrimaryElement
            )
        ) {
            Text(text = textBtn)
        }
    }
}

@Composable
@Preview(showBackground = true)
fun EmptyPagePreview() {
    // Shows only mode 1, with a no-op onBackClick.
    EmptyPage(1, {})
}
