package sg.com.selsadex.app.views.search.compose.components

import androidx.compose.runtime.Composable
import sg.com.selsadex.app.views.compose.data.AdsData

import timber.log.Timber

/**
 * Composable callback that logs when an advertisement is displayed.
 */
internal val AdImpressionLogger: @Composable (AdsData) -> Unit = { adsData ->
    Timber.d(">>> Advertisement displayed: ${adsData.adUnitId}")
}
