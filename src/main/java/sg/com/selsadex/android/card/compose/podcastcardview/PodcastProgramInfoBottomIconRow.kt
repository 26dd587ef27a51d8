/*
 * Lays out a full-width bar with a share button at the start and a follow button with its label
 * grouped at the end. Taps go to the caller's callbacks, and one color tints both icons.
 */
package sg.com.selsadex.android.card.compose.podcastcardview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import sg.com.selsadex.android.card.R

/**
 * Every parameter has a default, so callers may omit handlers; the default label is read from
 * string resources during composition.
 */
@Composable
internal fun PodcastProgramInfoBottomIconRow(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    onFollowClick: () -> Unit = {},
    label: String = stringResource(R.string.podcast_follow_programme),
    textStyle: TextStyle = TextStyle.Default,
    onShareClick: () -> Unit = {}
) {
    // SpaceBetween with two children pushes share to the start and the follow group to the end;
    // only the end padding is nonzero.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = dimensionResource(R.dimen.gambit_podcast_program_info_horizontal_padding),
                bottom = 0.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = onShareClick,
            modifier = Modifier.padding(start = 0.dp)
        ) {
            // The trailing () invokes the object ShareIconContent returns, drawing the icon as the
            // button's content.
            ShareIconContent(tint = color)()
        }
        // wrapContentWidth keeps the follow button and its label together at their natural width.
        Row(
            modifier = Modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = onFollowClick
            ) {
                PodcastFollowIcon(color = color)
            }
            Text(
                text = label,
                style = textStyle,
            )
        }
    }
}
