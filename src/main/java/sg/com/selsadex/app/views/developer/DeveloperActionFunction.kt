package sg.com.selsadex.app.views.developer

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import sg.com.selsadex.app.R
import sg.com.selsadex.app.utils.showToast
import sg.com.selsadex.moduleads.util.AdsPref

/**
 * A generic function implementation for developer actions.
 *
 * @param receiver The [DeveloperViewModel] or [Context] instance on which the action is performed.
 * @param functionId An ID that determines the specific logic branch to execute.
 */
class DeveloperActionFunction(
    val receiver: Any,
    val functionId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (functionId) {
            0 -> {
                // Id 0 requires a DeveloperViewModel receiver; any other receiver makes this cast
                // throw ClassCastException.
                val viewModel = receiver as DeveloperViewModel
                // Deletes all downloaded e-papers in the background
                viewModel.viewModelScope.launch {
                    viewModel.deleteAllEpapers()
                }
            }
            else -> {
                // Every id other than 0 lands here, so the receiver must be a Context or the cast
                // throws.
                val context = receiver as Context
                AdsPref(context).setSplashAdsLastRefreshTime(0L)
                context.showToast(context.getString(R.string.splash_ads_time_reset), false)
            }
        }
    }
}
