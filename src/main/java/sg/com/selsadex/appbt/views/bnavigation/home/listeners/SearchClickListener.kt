/*
 * Opens the search screen on click, using the context captured at construction rather than the
 * clicked view's context; the launcher comes lazily from Koin.
 */
package sg.com.selsadex.appbt.views.bnavigation.home.listeners

import android.content.Context
import android.view.View
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher

class SearchClickListener(private val context: Context) : View.OnClickListener, KoinComponent {

    val activityLauncher: ActivityLauncher by inject()

    override fun onClick(v: View) {
        activityLauncher.launchSearchActivity(context = context)
    }
}
