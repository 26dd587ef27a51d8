/*
 * Click handler that opens the Outbrain about URL in a browser. It uses the clicked view's context
 * and an ActivityLauncher injected through Koin.
 */
package sg.com.selsadex.app.views.details.outbrain

import android.view.View
import com.outbrain.OBSDK.Outbrain
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher

class OutbrainBrandClickListener: View.OnClickListener, KoinComponent {

    private val activityLauncher: ActivityLauncher by inject()

    override fun onClick(v: View) {
        activityLauncher.launchBrowser(v.context, Outbrain.getOutbrainAboutURL())
    }
}
