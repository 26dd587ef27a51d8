/*
 * Opens the in-app purchase product list for a matching subscribe deep link and logs a subscribe
 * click. onSubscribeClicked stores the uri and activity in fields, then checks three things in
 * order: the host equals the Straits Times pub code, the last path segment equals the SHOW action,
 * and the screen query parameter equals the SUBSCRIBE value. If any check fails, nothing happens.
 */
package sg.com.selsadex.appbt.views.webroute

import android.app.Activity
import android.net.Uri
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.inapppurchase.InAppPurchaseAnalyticsManager
import sg.com.selsadex.appbt.utils.DeeplinkActionEnum
import sg.com.selsadex.appbt.utils.DeeplinkQueryParameter
import sg.com.selsadex.appbt.utils.DeeplinkQueryValue
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.platformdata.enums.Publication

class DeepLinkForInAppImpl : DeepLinkForInApp,KoinComponent {
    private var deepLinkUri: Uri? = null
    /**
     * Lateinit and only assigned inside onSubscribeClicked, so reading it before the first call
     * throws.
     */
    lateinit var baseActivity: Activity
    private val activityLauncher: ActivityLauncher by inject()
    private val inAppPurchaseAnalytics: InAppPurchaseAnalyticsManager by inject()



    override fun onSubscribeClicked(uri: Uri, from: AnalyticManager.FROM, activity: Activity) {
        deepLinkUri = uri
        baseActivity = activity
        if (deepLinkUri?.host == Publication.StraitsTimes().pubCode) {
            if (deepLinkUri?.pathSegments?.lastOrNull() == DeeplinkActionEnum.SHOW.action
            ) {
                if (deepLinkUri?.getQueryParameter(DeeplinkQueryParameter.SCREEN.queryParameter) == DeeplinkQueryValue.SUBSCRIBE.queryValue) {
                    activityLauncher.launchInAppPurchaseProductList(
                        baseActivity,
                        requestCode = 201
                    )
                    // Sent right after the launch, always tagged as coming from a URL and as free
                    // content.
                    inAppPurchaseAnalytics.sendSubscribeClickEvent(
                        AnalyticManager.FROM.URL,
                        AnalyticManager.ContentCategory.FREE
                    )
                }
            }
        }
    }
}
