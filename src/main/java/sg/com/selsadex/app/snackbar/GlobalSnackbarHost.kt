/*
 * Gives an activity one shared snackbar surface. attach lays a full-size ComposeView over the
 * window's decor view, and that view draws ZbSnackbarHost inside AppTheme. showSnackbar sends
 * messages to the shared SnackbarHostState. installGlobalSnackbarHost creates the host and
 * attaches it in one call. detach removes the overlay, so a later attach can add it again.
 */
package sg.com.selsadex.app.snackbar

import android.widget.FrameLayout
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import sg.com.selsadex.commonutil.snackbar.SnackbarHostOwner
import sg.com.selsadex.theme.AppTheme
import sg.com.selsadex.theme.snackbar.ZbSnackbarHost

/**
 * Hosts a single activity-level [SnackbarHostState], rendered in a [ComposeView] that is
 * added on top of the activity's decor view.
 */
class GlobalSnackbarHost(
    private val activity: ComponentActivity,
) : SnackbarHostOwner {

    val snackbarHostState = SnackbarHostState()
    private var composeView: ComposeView? = null

    fun attach() {
        // Repeated calls do nothing while a view is held, and nothing is added to an activity that
        // is finishing or destroyed.
        if (composeView != null || activity.isFinishing
            || activity.lifecycle.currentState == Lifecycle.State.DESTROYED
        ) {
            return
        }
        composeView = ComposeView(activity).apply {
            // The composition is disposed when the view leaves the window, so removing it in
            // detach also tears down the Compose content.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
            isClickable = false
            isFocusable = false
            setContent {
                AppTheme {
                    ZbSnackbarHost(snackbarHostState)
                }
            }
        }.also { view ->
            val decorView = activity.window.decorView as ViewGroup
            decorView.addView(
                view,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT,
                ),
            )
        }
    }

    fun detach() {
        composeView?.let { view ->
            (activity.window.decorView as ViewGroup).removeView(view)
        }
        composeView = null
    }

    override fun showSnackbar(message: String) {
        // SnackbarHostState.showSnackbar suspends until the snackbar is dismissed and queues
        // overlapping calls. Running it in lifecycleScope means pending messages are cancelled
        // when the activity is destroyed.
        activity.lifecycleScope.launch {
            snackbarHostState.showSnackbar(message)
        }
    }
}

fun ComponentActivity.installGlobalSnackbarHost(): GlobalSnackbarHost {
    return GlobalSnackbarHost(this).also { host ->
        host.attach()
    }
}
