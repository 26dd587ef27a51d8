/*
 * Details-screen listener whose exit action returns the user to the main activity through its
 * launchToPage helper, using the constructor's activity.
 */
package sg.com.selsadex.appbt.views.details.listeners

import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.views.bnavigation.MainActivity
import sg.com.selsadex.app.views.details.listeners.BaseDetailsViewListener

class DetailsViewListener(private val activity: BaseActivity) : BaseDetailsViewListener(activity) {
    override fun exitPressed() {
        MainActivity.launchToPage(activity)
    }
}
