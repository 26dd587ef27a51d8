/*
 * Holds one shared composable lambda that draws the close cross icon for playlist cards, stored in
 * an object so callers reuse a single lambda value.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.playlist.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme

/**
 * Shared composable lambdas used by the playlist cards.
 */
internal object ComposableSingletonsCardsKt {
    /**
     * Padding is applied before size, so a dimension of 20dp gives a 20dp icon inside a 28dp box.
     * The null content description leaves the icon without an accessibility label, and its tint
     * comes from the theme's close-button cross colour.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            Icons.Default.Close,
            null,
            modifier = Modifier
                .padding(4.dp)
                .size(dimensionResource(id = R.dimen.podcast_playlist_card_close_button)),
            tint = AppTheme.colors.common.podcastItemCloseButtonCrossColor
        )
    }
}
