package sg.com.selsadex.app.views.bnavigation.home.listeners

import android.content.Context
import android.view.View
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher

/**
 * Opens search with the Context given at construction, not the clicked view's.
 */
class SearchClickListener(private val context: Context) : View.OnClickListener, KoinComponent {
    private val activityLauncher: ActivityLauncher by inject()

    override fun onClick(v: View) {
        activityLauncher.launchSearchActivity(context = context)
    }
}
