/*
 * Extends the base menu view with a gamification campaign web view and a call-to-action ad, each
 * gated by a remote-config boolean. Koin injects the dependencies lazily, but the init block
 * touches campaignView, so campaignView is resolved at construction and given its web-view user
 * agent there. setupCampaign builds the JavaScript bridge and binds the campaign layout, and
 * loadCampaign loads the page; both use the Section campaign page. dispose destroys the CTA view
 * before the base class disposes.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.selsadex.rewardsmodule.model.CampaignPage
import com.selsadex.rewardsmodule.view.CampaignView
import org.koin.core.component.inject
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.domains.listeners.CustomTargetKeyProvider
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.menu.CTAMenuView
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.platformdata.enums.PublicationConfig

open class BaseCTAMenuViewImpl : BaseMenuViewImpl() {

    private val loginManager: LoginManager by inject()
    private val customTargetKeyProvider: CustomTargetKeyProvider by inject()
    val ctaMenuView: CTAMenuView by inject()
    private val campaignView: CampaignView by inject()
    private val activityLauncher: ActivityLauncher by inject()
    private val remoteConfigProvider: RemoteConfigProvider by inject()

    init {
        with(campaignView) {
            // Only the ST publication adds " app-version-" and the version name to the agent.
            // Every other publication uses the agent unchanged.
            customUserAgent = if (ProductConfig.publicationConfig == PublicationConfig.ST) {
                ProductConfig.publicationConfig.getSeamlessLoginWebViewUserAgent() + " app-version-${Utils.getAppVersionName()}"
            } else {
                ProductConfig.publicationConfig.getSeamlessLoginWebViewUserAgent()
            }
        }
    }

    override fun dispose() {
        ctaMenuView.destroy()
        super.dispose()
    }

    override fun loadCampaign() {
        // The flag is read again on every call, so a changed remote value takes effect at the next
        // load.
        if (remoteConfigProvider.getBooleanValue("enable_gamification")) {
            campaignView.loadCampaign(CampaignPage.Section)
        }
    }

    override fun setupCampaign(context: Context, lifecycleOwner: LifecycleOwner) {
        if (remoteConfigProvider.getBooleanValue("enable_gamification")) {
            val javascriptInterface = RewardsWebViewJavascriptInterface(
                context = context,
                campaignPage = CampaignPage.Section
            )

            // The campaign renders into binding.campaignLayout. While the flag is off, that layout
            // is left as it is.
            campaignView.setupView(
                lifecycleOwner = lifecycleOwner,
                campaignLayout = binding.campaignLayout,
                rewardsWebViewJavascriptInterface = javascriptInterface,
                campaignPage = CampaignPage.Section
            )
        }
    }

    override fun updateCTA() {
        binding.root
        // While this flag is off, no ad is requested. When it is on, the ad is targeted by the
        // subscriber key, with a tag derived from the login user type, and loads into
        // binding.ctaLayout.
        if (remoteConfigProvider.getBooleanValue("enable_cta_view")) {
            val keyValue = customTargetKeyProvider.getSubscriber()
            val subscriberTag = Utils.getSubscriberTag(loginManager.getUserType())
            val adUnitId = if (Utils.isTablet()) "" else ""
            ctaMenuView.setAdUnitId(adUnitId)
                .setAdTemplateId("")
                .setAdContainer(binding.ctaLayout)
                .addCustomTargeting(keyValue, subscriberTag)
                .loadAd()
        }
    }
}
