/*
 * Opens the recommendation provider's about page in a browser when a view is clicked, using that
 * view's context and an injected activity launcher.
 */
package sg.com.selsadex.appbt.views.details.outbrain

import android.view.View
import com.outbrain.OBSDK.Outbrain
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher

class OutbrainBrandClickListener : View.OnClickListener, KoinComponent {
    private val activityLauncher: ActivityLauncher by inject()
    override fun onClick(v: View) {
        val context = v.context
        val url = Outbrain.getOutbrainAboutURL()
        activityLauncher.launchBrowser(context, url)
    }
}
