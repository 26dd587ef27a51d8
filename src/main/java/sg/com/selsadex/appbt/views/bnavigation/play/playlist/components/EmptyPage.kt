/*
 * Shows a vertically centred placeholder for an empty playlist tab. It stacks an image, a title, a
 * description and a pill-shaped outlined button. The index picks which strings and drawable fill
 * those slots. Index 1 and index 2 each have their own set, and any other value falls back to the
 * downloaded-podcast set. The button does nothing itself and hands its click to onBackClick.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.playlist.components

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
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import sg.com.selsadex.appbt.R

@Composable
fun EmptyPage(
    modifier: Modifier = Modifier,
    index: Int,
    onBackClick: () -> Unit
) {
    // These four vals get no initial value, so every branch of the when below has to assign each
    // of them exactly once, or Kotlin's definite-assignment check fails the build.
    val title: String
    val description: String
    val buttonText: String
    val imageRes: Int

    // For example, index 1 gives the recent-play texts and image, 2 gives the queued ones, and 0,
    // 3 or a negative number all land in else.
    when (index) {
        1 -> {
            title = stringResource(id = R.string.no_recent_play)
            description = stringResource(id = R.string.no_recent_play_description)
            buttonText = stringResource(id = R.string.start_listen_podcast)
            imageRes = R.drawable.recent_play_empty_image
        }

        2 -> {
            title = stringResource(id = R.string.no_queued_podcast)
            description = stringResource(id = R.string.no_queued_podcast_description)
            // The queued and downloaded cases share the same explore_new_podcast button label;
            // only the recent-play case uses a different one.
            buttonText = stringResource(id = R.string.explore_new_podcast)
            imageRes = R.drawable.queued_podcast_empty_image
        }

        else -> {
            title = stringResource(id = R.string.no_downloaded_podcast)
            description = stringResource(id = R.string.no_downloaded_podcast_description)
            buttonText = stringResource(id = R.string.explore_new_podcast)
            imageRes = R.drawable.downloaded_podcast_empty_image
        }
    }

    // The caller's modifier comes first and fillMaxHeight is added after it, so Arrangement.Center
    // centres the block within whatever height the parent allows.
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = "",
            modifier = Modifier
                .padding(4.dp)
                .size(180.dp)
        )

        Spacer(modifier = Modifier.height(32.dp))

        // The title is cut after two lines, while the description below has no line limit and uses
        // wider side padding with centred text.
        Text(
            text = title,
            style = MaterialTheme.typography.h2,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 0.dp),
            color = MaterialTheme.colors.onBackground,
            maxLines = 2
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = description,
            style = MaterialTheme.typography.body1,
            modifier = Modifier.padding(horizontal = 48.dp, vertical = 0.dp),
            color = MaterialTheme.colors.onSecondary,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(16.dp))

        // RoundedCornerShape(50) is a percentage, so the corners round to half the button height
        // and give pill ends. The border and the label share the onSecondary colour.
        OutlinedButton(
            onClick = onBackClick,
            shape = RoundedCornerShape(50),
            border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.onSecondary),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colors.onSecondary),
            content = {
                Text(text =  buttonText)
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
fun EmptyPagePreview() {
    // The preview renders the recent-play variant with a click handler that does nothing.
    EmptyPage(index = 1, onBackClick = {})
}
