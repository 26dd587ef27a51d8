/*
 * Screen-host contract: inflate an activity's content, then navigate to a destination with
 * startFragment.
 */
package sg.com.selsadex.appbt.views.bnavigation.navcontroller

import androidx.annotation.IdRes
import sg.com.selsadex.app.base.BaseActivity

interface NavControllerView {
    fun inflate(activity: BaseActivity)

    fun startFragment(@IdRes fragmentId: Int)
}
