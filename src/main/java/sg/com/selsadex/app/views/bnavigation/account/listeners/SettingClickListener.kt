/*
 * Routes each tap, switch and slider from the account screen's rows to an action chosen by the
 * row's id. Screens and pages open through the injected ActivityLauncher, and toggles and sliders
 * go to AccountViewModel. A clicked id with no branch falls back to the view model's
 * settingItemClicked. Rows are looked up by position through the view model. Subclasses change
 * subscribing and external links through the two open methods.
 */
package sg.com.selsadex.app.views.bnavigation.account.listeners

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.app.inapppurchase.billing.BillingUtils
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.account.AccountViewModel
import sg.com.selsadex.app.views.bnavigation.account.LoyaltyEntryFrom
import sg.com.selsadex.appbt.domains.push.PushDataManager
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider

/**
 * The account screen's rows, by each row's id (SettingItem's constants): screens and pages open through the
 * ActivityLauncher, toggles and sliders go to the view model. Subscribing opens the in-app purchase product
 * list; SettingEshopClickListener opens the web shop instead where in-app billing is not available.
 */
open class SettingClickListener(
    private val viewModel: AccountViewModel,
    private val baseFragment: BaseFragment
) : BaseSettingClickListener(), KoinComponent {
    /**
     * All four are resolved lazily from Koin on first use, so a missing definition fails at the
     * tap rather than at construction.
     */
    private val activityLauncher: ActivityLauncher by inject()
    private val loginManager: LoginManager by inject()
    private val pushDataManager: PushDataManager by inject()
    private val storageProvider: StorageProvider by inject()

    override fun clicked(position: Int) {
        // An unknown position ends the tap with no action. So does a fragment with no context,
        // checked next; this skips even the else branch, which needs no context.
        val item = viewModel.getSectionItem(position) ?: return
        val context = baseFragment.context ?: return
        when (item.id) {
            // The account row's button: log in when logged out, else log out.
            SettingItem.SUBSCRIBE -> if (loginManager.isUserLoggedIn()) loginManager.logoutUser()
            else activityLauncher.launchLoginActivity(context)
            SettingItem.DOWNLOADED -> activityLauncher.launchDownloadedPdfActivity(context)
            SettingItem.CONNECTED_DEVICE -> activityLauncher.launchConnectedDevicesActivity(context)
            SettingItem.FAQ, SettingItem.HELP -> activityLauncher.launchFAQ(context)
            // The advertising mail takes its recipient and subject from string resources and has
            // no body. Email feedback adds a body built from the login, push and storage state.
            SettingItem.ADVERTISING -> activityLauncher.launchEmailIntent(
                context,
                context.getString(AppResources.string.advertising_enq_recipient),
                context.getString(AppResources.string.advertising_enquiry_subject)
            )
            SettingItem.NEWSLETTER -> activityLauncher.launchNewsletter(context)
            SettingItem.TNC -> activityLauncher.launchTnc(context)
            SettingItem.PRIVACY -> activityLauncher.launchPrivacyPolicy(context)
            SettingItem.CLEAR_CACHE -> activityLauncher.launchClearCacheActivity(context)
            SettingItem.EMAIL_FEEDBACK -> activityLauncher.launchEmailIntent(
                context,
                context.getString(AppResources.string.settings_email_feedback_recipients),
                context.getString(AppResources.string.cs_email_subject),
                Utils.getFeedbackEmailBodyTemplate(loginManager, pushDataManager, storageProvider)
            )
            SettingItem.EPAPER_SETTINGS -> activityLauncher.launchEpaperSettingsActivity(context)
            SettingItem.BOOKMARK -> activityLauncher.launchBookmarkCategoryActivity(context)
            SettingItem.READING_SETTINGS -> activityLauncher.launchReadingSettingsActivity(context)
            SettingItem.TEXT_TO_SPEECH_SETTINGS -> activityLauncher.launchTextToSpeechSettingsActivity(context)
            // Both ids open the row's own url and title in the in-app web view.
            SettingItem.CUSTOMER_SERVICE, SettingItem.WEBVIEW ->
                activityLauncher.launchWebViewActivity(context, item.url, item.title)
            SettingItem.CUSTOM_TAB -> activityLauncher.launchCustomTab(context, item.url)
            SettingItem.BROWSER -> onExternalBrowserLinkClick(item)
            // Manage subscription passes the row's iapSubscriptionId; see
            // manageSubscriptionClicked for how a null or empty id is handled.
            SettingItem.SUBSCRIPTION -> manageSubscriptionClicked(context, item.iapSubscriptionId)
            // This id is matched through the companion constant, so if the generator gives the row
            // a different id, the tap falls through to settingItemClicked.
            REGIONAL_EDITION_SETTINGS -> activityLauncher.launchRegionalSettingsActivity(context)
            else -> viewModel.settingItemClicked(position)
        }
    }

    /**
     * Unlike clicked, there is no context check here. Only the fingerprint toggle uses the
     * context, which may be null. Unknown ids and positions are ignored.
     */
    override fun switch(position: Int, flag: Boolean) {
        when (viewModel.getSectionItem(position)?.id) {
            SettingItem.FINGERPRINT -> viewModel.onFingerprintToggle(flag, baseFragment.context)
            SettingItem.APPEARANCE -> viewModel.onAppearanceToggle(flag)
            SettingItem.AUTO_DOWNLOAD -> viewModel.onAutoDownloadToggle(flag)
            SettingItem.NOTIFICATION -> viewModel.onNotificationToggle(flag)
            SettingItem.VIDEO_AUTOPLAY -> viewModel.onVideoAutoplayToggle(flag)
        }
    }

    /**
     * Only the appearance and text-to-speech sliders are handled, and the value is passed on
     * unchanged.
     */
    override fun progressUpdate(position: Int, value: Float) {
        when (viewModel.getSectionItem(position)?.id) {
            SettingItem.APPEARANCE -> viewModel.onAppearanceProgress(value)
            SettingItem.TEXT_TO_SPEECH -> viewModel.onTextToSpeechProgress(value)
        }
    }

    override fun subscribeClicked(position: Int) {
        // A missing row is ignored. The row goes to onSubscribeLinkClick, which subclasses may
        // override.
        viewModel.getSectionItem(position)?.let { onSubscribeLinkClick(it) }
    }

    override fun rewardsClicked(from: LoyaltyEntryFrom) {
        // Nothing happens without a context. from tells the view model whether loyalty points or
        // the redemption mall was tapped.
        baseFragment.context?.let { viewModel.onGamificationRewardClicked(it, from) }
    }

    override fun bookmarkClicked() {
        baseFragment.context?.let { activityLauncher.launchBookmarkCategoryActivity(it) }
    }

    /** The top layout's bookmark entry opens the bookmarks, as the bookmark row does. */
    override fun showBookmarkDialog() = bookmarkClicked()

    /** Opens the Play Store's page of the subscription, or the subscriptions list when no product is known. */
    override fun manageSubscriptionClicked(context: Context, productId: String?) {
        // A null or empty productId takes the plain subscriptions URL. Otherwise the deep-link
        // template is filled with the productId first and the package name second.
        val url = if (productId.isNullOrEmpty()) BillingUtils.PLAY_STORE_SUBSCRIPTION_URL
        else BillingUtils.PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL.format(productId, BillingUtils.getPackageName())
        activityLauncher.launchBrowser(context, url)
    }

    /** Subscribing through Google Play: the in-app purchase product list. */
    open fun onSubscribeLinkClick(settingsItem: SettingItem) {
        // This needs the fragment's activity, not just a context; with no activity, nothing opens.
        baseFragment.activity?.let { activityLauncher.launchInAppPurchaseProductList(it) }
    }

    open fun onExternalBrowserLinkClick(settingsItem: SettingItem) {
        // Opens the row's url in the browser; without a context nothing happens.
        baseFragment.context?.let { activityLauncher.launchBrowser(it, settingsItem.url) }
    }

    private companion object {
        /** The regional edition row's id, as the settings item generator gives it. */
        const val REGIONAL_EDITION_SETTINGS = 42
    }
}
