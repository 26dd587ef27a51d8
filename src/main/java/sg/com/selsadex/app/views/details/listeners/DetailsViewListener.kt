/*
 * Handles an exit press from the details view by having MainActivity launch its page from the held
 * activity.
 */
package sg.com.selsadex.app.views.details.listeners

import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.views.bnavigation.MainActivity

class DetailsViewListener(private val activity: BaseActivity) : BaseDetailsViewListener(activity) {

    override fun exitPressed() {
        MainActivity.launchToPage(activity)
    }
}
