/*
 * Chooses one of four placeholder layouts for an article list from the loading type. It reads the
 * tablet flag once and passes it, along with the caller's modifier, to whichever skeleton is
 * chosen.
 */
package sg.com.selsadex.app.views.compose.skeleton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import sg.com.selsadex.app.R
import sg.com.selsadex.platformdata.models.network.LoadingType

@Composable
fun ArticleListSkeletal(
    modifier: Modifier = Modifier,
    type: LoadingType = LoadingType.DEFAULT
) {
    // Read from resources, so the value follows the current device configuration.
    val isTablet = booleanResource(R.bool.isTablet)
    when (type) {
        LoadingType.DEFAULT -> DefaultSkeleton(
            isTablet = isTablet,
            modifier = modifier,
        )

        LoadingType.HOMEPAGE -> HomepageSkeleton(
            isTablet = isTablet,
            modifier = modifier,
        )

        LoadingType.CUSTOM -> CustomSkeleton(
            isTablet = isTablet,
            modifier = modifier,
        )

        LoadingType.SEARCH -> SearchSkeleton(
            isTablet = isTablet,
            modifier = modifier,
        )
    }
}
