/*
 * Renders a playlist section heading as a single full-width Text. Its spacing comes from dimension
 * resources and its look from a shared Styles entry, so the heading follows any change to those
 * resources. The preview wraps it in AppTheme and feeds it a string resource.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.playlist.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.theme.Styles
import sg.com.selsadex.commonutil.screen.AllDevicesPreviews

@Composable
fun PlaylistSectionTitle(
    title: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied before fillMaxWidth and the padding, so the padding sits
    // inside whatever bounds the caller sets.
    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = dimensionResource(R.dimen.spacing_14dp),
                horizontal = dimensionResource(R.dimen.spacing_6dp)
            ),
        style = Styles.podcastMyPlaylistPageTitleStyle
    )
}


@AllDevicesPreviews
@Composable
fun PlaylistSectionTitlePreview() {
    // AppTheme is wrapped around the preview so the theme values the style may read are present
    // when it renders.
    AppTheme {
        PlaylistSectionTitle(title = stringResource(id = R.string.subscribed_podcast))
    }
}
