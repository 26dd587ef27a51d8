/*
 * Builds the ordered list of SettingItem rows for the account settings screen, choosing some rows
 * from the current login session. generate() calls one open factory method per row in a fixed
 * order, so a subclass can override a single row or the whole list. The list mixes HEADER rows,
 * which all use id 0, with the entries of each section. Most factories only read a localized
 * string from the passed Resources, but subscribeNow, fingerprint and subscription read the
 * session through loginManager, so the list reflects the session at the moment generate() runs.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.usecases

import android.content.Context
import android.content.res.Resources
import android.view.View
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.commonutil.UiElementIdentifier
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.external.data.UserType

/**
 * Holds the context, login manager and remote config provider that the factory methods share;
 * being abstract, it is used only through a subclass.
 */
abstract class DefaultSettingItemGenerator constructor(val context: Context, val loginManager: LoginManager, val configProvider: RemoteConfigProvider) {

    /**
     * The order of the add calls is the display order, and each call returns a new list. For
     * example, a Google user gets the account header, newsletter, general header, downloaded,
     * subscription, appearance header and so on. A non-Google subscriber with fingerprint enabled
     * instead gets the account header, subscribe row, fingerprint, newsletter, general header,
     * downloaded, connected devices and so on.
     */
    open fun generate(): List<SettingItem> {

        val resources = context.resources
        val setting = ArrayList<SettingItem>()
        setting.add(headerSetting(resources))
        // Non-Google users get the login or logout row; Google users skip it, and also the
        // fingerprint and connected-devices rows below.
        if (!loginManager.userSession.isGoogleUser) {
            setting.add(subscribeNow(resources))
        }
        // Both conditions must hold: the login manager must allow fingerprint options, and the
        // user must not be a Google user.
        if (loginManager.shouldShowFingerPrintOptions() && !loginManager.userSession.isGoogleUser) {
            setting.add(fingerprint(resources))
        }
        setting.add(subscribeToNewsletter(resources))
        setting.add(generalHeader(resources))
        setting.add(downloaded(resources))
        // Connected devices is shown only to subscribers who are not signed in with Google.
        if(loginManager.isSubscriber() && !loginManager.userSession.isGoogleUser) {
            setting.add(connected(resources))
        }
        // Google users get the subscription row in place of the connected-devices row, titled with
        // the name resolved by getSubscriptionName.
        if(loginManager.userSession.isGoogleUser) {
            setting.add(subscription(resources, getSubscriptionName()))
        }
        setting.add(appearanceHeader(resources))
        setting.add(appearance())
        setting.add(faq(resources))
        setting.add(about(resources))
        setting.add(enquiry(resources))
        setting.add(help(resources))
        setting.add(notifications(resources))
        setting.add(clearCache(resources))
        setting.add(textToSpeechSpeedHeader(resources))
        setting.add(textToSpeechSpeed())
        setting.add(supportHeader(resources))
        setting.add(customerService(resources))
        setting.add(hotline(resources))
        setting.add(policy(resources))
        setting.add(term(resources))
        setting.add(autoDownloadEpaper(resources))
        setting.add(openSourceLicense(resources))
        setting.add(version(context))
        return setting
    }

    /**
     * Prefers the purchase name stored in the session. When that is empty, it resolves the name
     * from the purchase id against the product list read from the remote config key
     * in_app_purchase_products.
     */
    fun getSubscriptionName(): String {
        val purchaseName = loginManager.userSession.inAppPurchaseData.purchaseName
        if(purchaseName.isNotEmpty()) {
            return purchaseName
        } else {
            val purchaseId = loginManager.userSession.inAppPurchaseData.purchaseId
            return BillingUtils.getPurchaseName(purchaseId, configProvider.getIAPProductsConfig(context, "in_app_purchase_products"))
        }
    }

    /**
     * Header rows share id 0 and the HEADER type, so a header is told apart by its title, not by
     * its id.
     */
    open fun headerSetting(resource: Resources): SettingItem {
        return SettingItem(0, SettingsType.HEADER, resource.getString(R.string.title_account))
    }

    open fun subscribeToNewsletter(resource: Resources): SettingItem {
        return SettingItem(12, SettingsType.WITH_IMAGE, resource.getString(R.string.subscribe_to_newsletter), resourceId = R.drawable.ic_setting_arrow_right)
    }

    /**
     * Takes the Context rather than Resources, unlike the other factories, and builds the title
     * from both.
     */
    open fun version(context: Context): SettingItem {
        val version = Utils.getAppVersionName()
        // The title is the localized label, a space, then the version name; a label "Version" and
        // version name "1.2.3" give "Version 1.2.3".
        return SettingItem(11, SettingsType.WITH_IMAGE, context.resources.getString(R.string.version) + " " + version)
    }

    open fun policy(resource: Resources): SettingItem {
        return SettingItem(15, SettingsType.WITH_IMAGE, resource.getString(R.string.privacy_policy), resourceId = R.drawable.ic_setting_arrow_right)
    }

    open fun term(resource: Resources): SettingItem {
        return SettingItem(14, SettingsType.WITH_IMAGE, resource.getString(R.string.terms_and_conditions), resourceId = R.drawable.ic_setting_arrow_right)
    }

    open fun openSourceLicense(resource: Resources): SettingItem {
        return SettingItem(38, SettingsType.WITH_IMAGE, resource.getString(R.string.open_source_license))
    }

    open fun notifications(resource: Resources): SettingItem {
        return SettingItem(19, SettingsType.WITH_TEXT, resource.getString(R.string.notifications))
    }

    open fun help(resource: Resources): SettingItem {
        return SettingItem(8, SettingsType.WITH_IMAGE, resource.getString(R.string.help), resourceId = R.drawable.ic_setting_arrow_right)
    }

    open fun fingerprint(resource: Resources): SettingItem {
        // The toggle's checked state is read from the login manager each time the list is built,
        // so it follows the user's current fingerprint choice.
        return SettingItem(5, SettingsType.TOGGLE, resource.getString(R.string.fingerprint), isChecked = loginManager.userAllowedFingerPrint())
    }

    open fun line(): SettingItem {
        return SettingItem(17, SettingsType.LINE)
    }

    open fun downloaded(resource: Resources): SettingItem {
        return SettingItem(3, SettingsType.WITH_IMAGE, resource.getString(R.string.downloaded_epaper), resourceId = R.drawable.ic_setting_arrow_right)
    }

    open fun connected(resource: Resources): SettingItem {
        return SettingItem(4, SettingsType.WITH_IMAGE, resource.getString(R.string.connected_devices), resourceId = R.drawable.ic_setting_arrow_right)
    }

    open fun subscription(resource: Resources, subscriptionName: String): SettingItem {
        // Besides the display name in subTitle, the row carries the raw purchase id from the
        // session as iapSubscriptionId.
        return SettingItem(33, SettingsType.SUBSCRIPTION, resource.getString(R.string.subscription), resourceId = R.drawable.ic_setting_arrow_right, subTitle = subscriptionName, iapSubscriptionId = loginManager.userSession.inAppPurchaseData.purchaseId)
    }

    open fun appearance(): SettingItem {
        return SettingItem(6, SettingsType.APPEARANCE)
    }

    open fun appearanceHeader(resource: Resources): SettingItem {
        return SettingItem(0, SettingsType.HEADER, resource.getString(R.string.appearance))
    }

    open fun faq(resource: Resources): SettingItem {
        return SettingItem(7, SettingsType.WITH_IMAGE, resource.getString(R.string.faq), resourceId = R.drawable.ic_setting_arrow_right)
    }

    open fun about(resource: Resources): SettingItem {
        return SettingItem(9, SettingsType.WITH_IMAGE, resource.getString(R.string.about_this_app), resourceId = R.drawable.ic_setting_arrow_right)
    }

    open fun enquiry(resource: Resources): SettingItem {
        return SettingItem(10, SettingsType.WITH_IMAGE, resource.getString(R.string.advertising_enquiry), resourceId = R.drawable.ic_setting_arrow_right)
    }

    open fun customerService(resource: Resources): SettingItem {
        return SettingItem(21, SettingsType.WITH_TEXT, resource.getString(R.string.email_customer_service))
    }

    open fun hotline(resource: Resources): SettingItem {
        return SettingItem(22, SettingsType.WITH_TEXT, resource.getString(R.string.call_our_hotline))
    }

    /**
     * Fills title, message, button identifier and sub-status from the user type. REGISTERED and
     * PAID users see their username with a logout action, while LOGGED_OUT users see the
     * become-subscriber title with a login action.
     */
    open fun subscribeNow(resource: Resources): SettingItem {
        lateinit var title: String
        lateinit var message: String
        lateinit var uiElementIdentifier: UiElementIdentifier
        lateinit var subStatus: SettingItem.SubStatus
        // Visibility of the element action; hidden unless the user is registered
        var elementActionId = View.GONE

        // REGISTERED and PAID set the same text and identifiers. They differ only in that
        // REGISTERED also makes the subscriber text visible.
        when (loginManager.userType) {
            UserType.REGISTERED -> {
                title = loginManager.userSession.username
                message = resource.getString(R.string.settings_logout)
                uiElementIdentifier = UiElementIdentifier.LOGOUT_BUTTON
                subStatus = SettingItem.SubStatus.LOGGED_IN
                elementActionId = View.VISIBLE
            }
            // elementActionId is not set here, so a paid user keeps View.GONE from the initial
            // value.
            UserType.PAID -> {
                title = loginManager.userSession.username
                message = resource.getString(R.string.settings_logout)
                uiElementIdentifier = UiElementIdentifier.LOGOUT_BUTTON
                subStatus = SettingItem.SubStatus.LOGGED_IN
            }
            UserType.LOGGED_OUT -> {
                title = resource.getString(R.string.become_subscriber)
                message = resource.getString(R.string.settings_login)
                uiElementIdentifier = UiElementIdentifier.LOGIN_BUTTON
                subStatus = SettingItem.SubStatus.LOGGED_OUT
                elementActionId = View.GONE
            }
            else -> {
                elementActionId = View.GONE
            }
        }

        // The row keeps the user type next to the derived visibility, so both reach the
        // SettingItem together.
        return SettingItem(1, SettingsType.WITH_TEXT, title, message, uiElementIdentifier, resourceId = R.drawable.ic_setting_arrow_right, subStatus = subStatus, userType = loginManager.userType, subscriberTextVisibility = elementActionId)
    }

    open fun textToSpeechSpeed(): SettingItem {
        return SettingItem(16, SettingsType.TEXT_TO_SPEECH)
    }

    open fun textToSpeechSpeedHeader(resource: Resources): SettingItem {
        return SettingItem(0, SettingsType.HEADER, resource.getString(R.string.text_to_speech_speed))
    }

    open fun supportHeader(resource: Resources): SettingItem {
        return SettingItem(0, SettingsType.HEADER, resource.getString(R.string.support))
    }

    open fun generalHeader(resource: Resources): SettingItem {
        return SettingItem(0, SettingsType.HEADER, resource.getString(R.string.general))
    }

    open fun clearCache(resource: Resources): SettingItem {
        return SettingItem(20, SettingsType.WITH_TEXT, resource.getString(R.string.clear_cache))
    }

    open fun autoDownloadEpaper(resource: Resources): SettingItem {
        // The toggle is always built as checked; no stored preference is read here.
        return SettingItem(18, SettingsType.TOGGLE, resource.getString(R.string.auto_download_epaper),
                isChecked = true)
    }
}
