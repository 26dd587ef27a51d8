package sg.com.selsadex.app.base.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.firebase.performance.PerformanceEvent
import sg.com.selsadex.appbt.domains.firebase.performance.PerformanceTracker
import sg.com.selsadex.app.utils.BasicSnackBar
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.utils.dialog.AppCustomDialogController

class BaseFunctionsImpl : BaseFunctions, KoinComponent, LifecycleEventObserver {
    private val dialogController: AppCustomDialogController by inject()
    private var activity: Activity? = null
    /**
     * Applied only on ON_RESUME; it stays UNSPECIFIED until allowScreenOrientation runs.
     */
    private var requestedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    private val performanceTracker: PerformanceTracker by inject()

    override fun allowScreenOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    override fun startPerformanceTracking(performanceEvent: PerformanceEvent) {
        performanceTracker.startTracking(performanceEvent)
    }

    override fun showToast(rootView: View, message: String) {
        // make() may return null, in which case nothing is shown.
        BasicSnackBar(
            rootView = rootView,
            message = message
        ).make()?.show()
    }

    override fun setupAppDialog(composeView: ComposeView) {
        dialogController.setupAppDialog(composeView)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun registerActivity(owner: LifecycleOwner,activity: Activity) {
        this.activity = activity
        owner.lifecycle.addObserver(this)
        if (Utils.isTablet()){
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event){
            Lifecycle.Event.ON_RESUME -> {
                // Once allowScreenOrientation has run, replaces the orientation set in
                // registerActivity with the stored value each time the owner resumes.
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    activity?.requestedOrientation = requestedOrientation
                }
            }
            else->{}
        }
    }

    override fun unregisterActivity() {
        // After this, ON_RESUME events no longer change any activity's orientation.
        activity = null
    }

}
