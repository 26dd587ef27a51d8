package sg.com.selsadex.android.card.compose.podcastcardview

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import sg.com.selsadex.android.card.R

/** The follow-programme icon of a podcast programme's bottom row, in the row's colour. */
@Composable
internal fun PodcastFollowIcon(color: Color) {
    Icon(
        painter = painterResource(id = R.drawable.ic_podcast_follow_programme),
        contentDescription = null,
        tint = color
    )
}
