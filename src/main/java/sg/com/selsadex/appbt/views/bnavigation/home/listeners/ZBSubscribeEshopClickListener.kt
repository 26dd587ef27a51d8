/*
 * Opens the subscription URL, tagged with the MYSPH_LOGIN UTM type, in a browser on click; the
 * launcher is resolved lazily from Koin.
 */
package sg.com.selsadex.appbt.views.bnavigation.home.listeners

import android.view.View
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.UtmType
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher

class ZBSubscribeEshopClickListener(private val fragment: BaseFragment) : View.OnClickListener, KoinComponent {

    private val activityLauncher: ActivityLauncher by inject()

    override fun onClick(v: View) {
        // A fragment that is not attached has a null context, so the click then does nothing.
        fragment.context?.let {
            activityLauncher.launchBrowser(it, Utils.subscriptionUrl(UtmType.MYSPH_LOGIN))
        }
    }
}
