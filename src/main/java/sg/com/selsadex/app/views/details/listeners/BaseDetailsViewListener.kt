/*
 * Routes backPressed to the activity's onBackPressed; exitPressed does nothing unless a subclass
 * overrides it.
 */
package sg.com.selsadex.app.views.details.listeners

import sg.com.selsadex.app.base.BaseActivity

abstract class BaseDetailsViewListener(private val activity: BaseActivity) : OnViewListener {
    override fun backPressed() {
        activity.onBackPressed()
    }

    override fun exitPressed() {}
}
