/*
 * Inflates the nav controller layout into an activity and keeps its NavController, so that later
 * startFragment calls navigate inside that host.
 */
package sg.com.selsadex.appbt.views.bnavigation.navcontroller

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseActivity

open class NavControllerViewImpl : NavControllerView {

    private var contentView: View? = null
    private var navController: NavController? = null

    override fun inflate(activity: BaseActivity) {
        contentView = activity.layoutInflater.inflate(R.layout.activity_nav_controller, null)
        contentView?.let {
            activity.setContentView(it)
            navController = activity.findNavController(R.id.navHostFragment)
        }
    }

    override fun startFragment(fragmentId: Int) {
        // Until inflate has set the controller, the safe call makes this do nothing.
        navController?.navigate(fragmentId)
    }
}
