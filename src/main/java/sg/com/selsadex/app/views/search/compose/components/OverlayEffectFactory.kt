/*
 * Builds a full-size FrameLayout to host a player fragment and supplies disposable-effect bodies
 * for showing and hiding it. Each view gets a fresh id, and the subclass's showPlayerFragment is
 * posted with that id, so it runs on a later pass of the view's message queue. The show effect
 * does nothing, and the hide effect calls hidePlayerFragment at once; both register empty
 * disposals, so leaving composition undoes nothing.
 */
package sg.com.selsadex.app.views.search.compose.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.fragment.app.FragmentManager

sealed class OverlayEffectFactory(private val fragmentManager: FragmentManager) {
    /**
     * Subclasses place the fragment into the container whose id is passed in.
     */
    protected abstract fun showPlayerFragment(fragmentManager: FragmentManager, containerId: Int)

    protected fun createView(context: Context): View {
        return FrameLayout(context).apply {
            // A generated id gives every container its own id, so no two hosts are looked up under
            // the same one.
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The container must be attached before a fragment can be placed into it
            post { showPlayerFragment(fragmentManager, this.id) }
        }
    }

    protected fun DisposableEffectScope.showEffect(): DisposableEffectResult {
        return onDispose { }
    }

    protected fun DisposableEffectScope.hideEffect(): DisposableEffectResult {
        hidePlayerFragment(fragmentManager)
        return onDispose { }
    }
}
