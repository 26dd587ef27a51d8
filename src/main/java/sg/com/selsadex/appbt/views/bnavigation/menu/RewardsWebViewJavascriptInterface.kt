/*
 * Gives JavaScript running in a web view four actions: close the hosting screen, open the in-app
 * purchase product list, open a URL in a seamless-login web view in gamification mode, or open
 * login. dismiss and launchSubscribeActivity act only when the supplied context is an Activity.
 * launchLoginActivity and launchWebViewActivity use the context whatever its type. Koin resolves
 * the injected collaborators lazily, on first use.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu

import android.app.Activity
import android.content.Context
import android.webkit.JavascriptInterface
import com.selsadex.rewardsmodule.model.CampaignPage
import com.selsadex.rewardsmodule.view.WebViewJavascriptInterface
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.domains.analytic.GamificationAnalyticManager
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.details.seamlesslogin.SeamlessLoginWebViewActivity
import sg.com.selsadex.loginmodule.LoginManager

class RewardsWebViewJavascriptInterface constructor(
    val context: Context,
    val campaignPage: CampaignPage? = null
) : WebViewJavascriptInterface, KoinComponent {

    val activityLauncher: ActivityLauncher by inject()
    val loginManager: LoginManager by inject()
    private val gamificationAnalyticManager: GamificationAnalyticManager by inject()

    @JavascriptInterface
    override fun dismiss() {
        // finish exists only on Activity, so with any other context this call does nothing.
        if (context is Activity) {
            context.finish()
        }
    }

    @JavascriptInterface
    override fun launchSubscribeActivity() {
        if (context is Activity) {
            activityLauncher.launchInAppPurchaseProductList(context, 0)
        }
    }

    @JavascriptInterface
    override fun launchWebViewActivity(url: String?) {
        // A null, empty or whitespace-only URL does nothing at all, and no analytics event is
        // sent.
        if (!url.isNullOrBlank()) {
            // The banner click is recorded only when a campaign page was passed in, and it is sent
            // before the new screen opens.
            campaignPage?.let {
                gamificationAnalyticManager.sendBannerClicked(it)
            }
            SeamlessLoginWebViewActivity.launch(
                context,
                url,
                loginManager.jwtToken,
                isGamificationMode = true
            )
        }
    }

    @JavascriptInterface
    override fun launchLoginActivity() {
        // No Activity check here, unlike dismiss and launchSubscribeActivity.
        activityLauncher.launchLoginActivity(context)
    }
}
