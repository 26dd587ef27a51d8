/*
 * Holds a preview lambda for the playlist tabs, which needs the opt-in to accompanist's
 * experimental pager API.
 */
package sg.com.selsadex.appbt.views.bnavigation.play.playlist.components

import androidx.compose.runtime.Composable
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState

/**
 * Shared composable lambdas used by the playlist tabs.
 */
@ExperimentalPagerApi
internal object ComposableSingletonsTabsKt {
    /**
     * Passes three fixed labels and a pager state that is remembered across recompositions and
     * starts on page 0.
     */
    val tabsPreviewLambda: @Composable () -> Unit = {
        val tabsList = listOf("Recent", "Queued", "Downloaded")
        Tabs(tabsList, rememberPagerState())
    }
}
