package sg.com.selsadex.android.card.compose.verticalvideo

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import sg.com.selsadex.android.card.compose.verticalvideo.viewModel.PortraitVideoViewModel
import sg.com.selsadex.android.card.utils.isWifiActive

/**
 * Ties the carousel's playback to its screen: on resume the last active page settles again (playing on Wi-Fi), on
 * pause the current page goes back to its poster.
 */
@OptIn(ExperimentalPagerApi::class)
class PortraitVideoLifecycleObserver(
    private val model: PortraitVideoViewModel,
    private val pagerState: PagerState,
    private val context: Context,
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) = model.onResume(isWifiActive(context))

    override fun onPause(owner: LifecycleOwner) = model.onPause(pagerState.currentPage)
}
