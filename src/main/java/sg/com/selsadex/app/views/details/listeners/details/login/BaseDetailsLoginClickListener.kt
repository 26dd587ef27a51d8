/*
 * Forwards a login button click to the subclass together with the hosting activity, sending
 * login-click analytics first when the fragment is an ArticleDetailsFragment.
 */
package sg.com.selsadex.app.views.details.listeners.details.login

import android.view.View
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragment

internal abstract class BaseDetailsLoginClickListener(fragment: BaseFragment) : View.OnClickListener {

    /**
     * Held weakly so the listener does not keep the fragment alive.
     */
    private val fragmentRef = WeakReference(fragment)

    override fun onClick(view: View) {
        // A click is dropped silently if the fragment has been collected or has no activity,
        // though analytics still fire in the latter case.
        fragmentRef.get()?.let { fragment ->
            if (fragment is ArticleDetailsFragment) {
                fragment.sendLoginClickAnalytics()
            }
            fragment.activity?.let { activity ->
                handleLoginClick(fragmentActivity = activity)
            }
        }
    }

    abstract fun handleLoginClick(fragmentActivity: FragmentActivity)
}
