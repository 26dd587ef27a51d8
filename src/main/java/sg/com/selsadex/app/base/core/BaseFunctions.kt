package sg.com.selsadex.app.base.core

import android.app.Activity
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import sg.com.selsadex.appbt.domains.firebase.performance.PerformanceEvent

/**
 * registerActivity and unregisterActivity are meant to be paired so the activity is not retained.
 */
interface BaseFunctions {
    fun startPerformanceTracking(performanceEvent: PerformanceEvent)
    fun showToast(rootView: View, message: String)
    fun setupAppDialog(
        composeView: ComposeView
    )
    fun allowScreenOrientation()
    fun registerActivity(owner: LifecycleOwner,activity: Activity)
    fun unregisterActivity()
}
