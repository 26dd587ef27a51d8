/*
 * Builds the ordered list of rows for an account settings screen, one SettingItem per row, using
 * the user's login state from LoginManager and string resources from the Context. generate calls
 * each builder method in a fixed sequence, so the list order is the call order. It uses the
 * session's Google-user flag, subscriber status and fingerprint availability to decide which
 * optional rows appear. The class is abstract and every builder is open, so a subclass can replace
 * single rows or the whole sequence. Header rows all carry id 0, while each other row has its own
 * distinct id.
 */
package sg.com.selsadex.app.views.bnavigation.account.usecases

import android.content.Context
import android.content.res.Resources
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.inapppurchase.billing.BillingUtils
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.commonutil.UiElementIdentifier
import sg.com.selsadex.platformdata.enums.UserType

/**
 * Keeps no list between calls, so a change in login state shows up only the next time generate
 * runs.
 */
abstract class DefaultSettingItemGenerator(
    private val context: Context,
    private val loginManager: LoginManager,
    private val configProvider: RemoteConfigProvider,
) {

    /**
     * Returns a new mutable list on each call. For a Google user, the login, fingerprint and
     * connected-devices rows are left out, and a subscription row is added after Downloaded
     * ePaper. For any other user, the login row always appears, fingerprint also needs
     * shouldShowFingerPrintOptions, and connected devices also needs isSubscriber. Example: a
     * non-Google user without fingerprint support who is not a subscriber gets the account header,
     * login, newsletter, general header and downloaded rows, then the fixed rows through version.
     */
    open fun generate(): MutableList<SettingItem> {
        val resource = context.resources
        val data = mutableListOf<SettingItem>()
        // HEADER - Account
        data.add(headerSetting(resource))

        // Subscribe Now/Login
        if (!loginManager.userSession.isGoogleUser) {
            // Every non-Google user gets this row whatever their user type; subscribeNow decides
            // between login and logout text.
            data.add(subscribeNow(resource))
        }

        // Fingerprint
        if (loginManager.shouldShowFingerPrintOptions() && !loginManager.userSession.isGoogleUser) {
            data.add(fingerprint(resource))
        }

        // Subscribe to newsletter
        data.add(subscribeToNewsletter(resource))

        // HEADER - General
        data.add(generalHeader(resource))

        // Downloaded ePaper
        data.add(downloaded(resource))

        // Connected Devices
        if (loginManager.isSubscriber() && !loginManager.userSession.isGoogleUser) {
            data.add(connected(resource))
        }

        // Only Google users get this row, and only for them is getSubscriptionName called, which
        // may read remote config.
        if (loginManager.userSession.isGoogleUser) {
            val subscriptionName = getSubscriptionName()
            data.add(subscription(resource, subscriptionName))
        }

        // HEADER - Appearance
        data.add(appearanceHeader(resource))

        // Appearance
        data.add(appearance())

        // FAQ
        data.add(faq(resource))

        // Advertising Enquiry
        data.add(enquiry(resource))

        // Help
        data.add(help(resource))

        data.add(notifications(resource))

        // HEADER - Text To Speech Speed
        data.add(textToSpeechSpeedHeader(resource))

        // Text to Speech seekbar
        data.add(textToSpeechSpeed())

        // HEADER - SUPPORT
        data.add(supportHeader(resource))

        // Call our hotline
        data.add(hotline(resource))

        // Privacy Policy
        data.add(policy(resource))

        // Terms & conditions
        data.add(term(resource))

        // Auto download epaper toggle
        data.add(autoDownloadEpaper(resource))

        // Open source license
        data.add(openSourceLicense(resource))

        // Version app
        data.add(version(context))

        return data
    }

    /**
     * Every header shares id 0, so only the title tells one header from another.
     */
    open fun headerSetting(resource: Resources): SettingItem {
        return SettingItem(
            id = 0,
            title = resource.getString(AppResources.string.title_account),
            itemType = SettingsType.HEADER,
        )
    }

    /**
     * Picks text and action by user type. PAID and REGISTERED show the username with a logout
     * action and LOGGED_IN status. LOGGED_OUT shows the become-subscriber title with a login
     * action. The locals are lateinit because each branch assigns them separately before the
     * SettingItem is built.
     */
    open fun subscribeNow(resource: Resources): SettingItem {
        lateinit var title: String
        lateinit var message: String
        lateinit var uiElementIdentifier: UiElementIdentifier
        lateinit var subStatus: SettingItem.SubStatus
        // Passed as subscriberTextVisibility; PAID and LOGGED_OUT keep 8, and only REGISTERED
        // changes it to 0.
        var showDivider = 8
        when (loginManager.userType) {
            UserType.PAID -> {
                title = loginManager.userSession.username
                message = resource.getString(AppResources.string.settings_logout)
                uiElementIdentifier = UiElementIdentifier.LOGOUT_BUTTON
                subStatus = SettingItem.SubStatus.LOGGED_IN
            }
            UserType.REGISTERED -> {
                title = loginManager.userSession.username
                message = resource.getString(AppResources.string.settings_logout)
                uiElementIdentifier = UiElementIdentifier.LOGOUT_BUTTON
                subStatus = SettingItem.SubStatus.LOGGED_IN
                showDivider = 0
            }
            UserType.LOGGED_OUT -> {
                message = resource.getString(AppResources.string.settings_login)
                uiElementIdentifier = UiElementIdentifier.LOGIN_BUTTON
                subStatus = SettingItem.SubStatus.LOGGED_OUT
                title = resource.getString(AppResources.string.become_subscriber)
            }
            else -> {}
        }
        // The arrow drawable and id 1 are the same for every user type; only the text, action,
        // status and visibility vary.
        return SettingItem(
            id = 1,
            itemType = SettingsType.WITH_TEXT,
            subscriberTextVisibility = showDivider,
            title = title,
            message = message,
            uiElementIdentifier = uiElementIdentifier,
            subStatus = subStatus,
            resourceId = AppResources.drawable.ic_setting_arrow_right,
            userType = loginManager.userType,
        )
    }

    open fun appearanceHeader(resource: Resources): SettingItem {
        return SettingItem(
            id = 0,
            title = resource.getString(AppResources.string.appearance),
            itemType = SettingsType.HEADER,
        )
    }

    /**
     * Has no title or drawable; the APPEARANCE item type alone identifies the row.
     */
    open fun appearance(): SettingItem {
        return SettingItem(
            id = 6,
            itemType = SettingsType.APPEARANCE,
        )
    }

    open fun faq(resource: Resources): SettingItem {
        return SettingItem(
            id = 7,
            title = resource.getString(AppResources.string.faq),
            itemType = SettingsType.WITH_IMAGE,
            resourceId = AppResources.drawable.ic_setting_arrow_right,
        )
    }
    open fun enquiry(resource: Resources): SettingItem {
        return SettingItem(
            id = 10,
            title = resource.getString(AppResources.string.advertising_enquiry),
            itemType = SettingsType.WITH_IMAGE,
            resourceId = AppResources.drawable.ic_setting_arrow_right,
        )
    }

    open fun help(resource: Resources): SettingItem {
        return SettingItem(
            id = 8,
            title = resource.getString(AppResources.string.help),
            itemType = SettingsType.WITH_IMAGE,
            resourceId = AppResources.drawable.ic_setting_arrow_right,
        )
    }

    /**
     * Reached only for Google users; subTitle shows the name from getSubscriptionName, and
     * iapSubscriptionId carries the stored purchase id.
     */
    open fun subscription(resource: Resources, subscriptionName: String): SettingItem {
        return SettingItem(
            id = 33,
            title = resource.getString(AppResources.string.subscription),
            itemType = SettingsType.SUBSCRIPTION,
            resourceId = AppResources.drawable.ic_setting_arrow_right,
            subTitle = subscriptionName,
            iapSubscriptionId = loginManager.userSession.inAppPurchaseData.purchaseId,
        )
    }

    open fun supportHeader(resource: Resources): SettingItem {
        return SettingItem(
            id = 0,
            title = resource.getString(AppResources.string.support),
            itemType = SettingsType.HEADER,
        )
    }

    open fun hotline(resource: Resources): SettingItem {
        return SettingItem(
            id = 22,
            title = resource.getString(AppResources.string.call_our_hotline),
            itemType = SettingsType.WITH_TEXT,
        )
    }

    open fun policy(resource: Resources): SettingItem {
        return SettingItem(
            id = 15,
            title = resource.getString(AppResources.string.privacy_policy),
            itemType = SettingsType.WITH_IMAGE,
            resourceId = AppResources.drawable.ic_setting_arrow_right,
        )
    }

    open fun subscribeToNewsletter(resource: Resources): SettingItem {
        return SettingItem(
            id = 12,
            title = resource.getString(AppResources.string.subscribe_to_newsletter),
            itemType = SettingsType.WITH_IMAGE,
            resourceId = AppResources.drawable.ic_setting_arrow_right,
        )
    }

    open fun term(resource: Resources): SettingItem {
        return SettingItem(
            id = 14,
            title = resource.getString(AppResources.string.terms_and_conditions),
            itemType = SettingsType.WITH_IMAGE,
            resourceId = AppResources.drawable.ic_setting_arrow_right,
        )
    }

    open fun openSourceLicense(resource: Resources): SettingItem {
        return SettingItem(
            id = 38,
            title = resource.getString(AppResources.string.open_source_license),
            itemType = SettingsType.WITH_IMAGE,
            resourceId = AppResources.drawable.ic_settings_arrow_right,
        )
    }

    /**
     * Builds the title by joining the localized version label and Utils.getAppVersionName with one
     * space. For example, a label of Version and a version name of 3.4.0 give Version 3.4.0. The
     * Context is used only to reach its resources.
     */
    open fun version(context: Context): SettingItem {
        val versionName = Utils.getAppVersionName()
        val label = "${context.resources.getString(AppResources.string.version)} $versionName"
        return SettingItem(
            id = 11,
            title = label,
            itemType = SettingsType.WITH_IMAGE,
        )
    }

    /**
     * The toggle always starts checked; no stored preference is read here.
     */
    open fun autoDownloadEpaper(resource: Resources): SettingItem {
        return SettingItem(
            id = 18,
            title = resource.getString(AppResources.string.auto_download_epaper),
            itemType = SettingsType.TOGGLE,
            isChecked = true,
        )
    }

    /**
     * The toggle state mirrors userAllowedFingerPrint when the list is built. generate adds this
     * row only when fingerprint options should show and the user is not a Google user.
     */
    open fun fingerprint(resource: Resources): SettingItem {
        val authenticated = loginManager.userAllowedFingerPrint()
        return SettingItem(
            id = 5,
            title = resource.getString(AppResources.string.fingerprint),
            itemType = SettingsType.TOGGLE,
            isChecked = authenticated,
        )
    }

    open fun textToSpeechSpeedHeader(resource: Resources): SettingItem {
        return SettingItem(
            id = 0,
            title = resource.getString(AppResources.string.text_to_speech_speed),
            itemType = SettingsType.HEADER,
        )
    }

    /**
     * Has no title; the TEXT_TO_SPEECH item type alone identifies the row.
     */
    open fun textToSpeechSpeed(): SettingItem {
        return SettingItem(
            id = 16,
            itemType = SettingsType.TEXT_TO_SPEECH,
        )
    }

    open fun generalHeader(resource: Resources): SettingItem {
        return SettingItem(
            id = 0,
            title = resource.getString(AppResources.string.general),
            itemType = SettingsType.HEADER,
        )
    }

    open fun downloaded(resource: Resources): SettingItem {
        return SettingItem(
            id = 3,
            title = resource.getString(AppResources.string.downloaded_epaper),
            itemType = SettingsType.WITH_IMAGE,
            resourceId = AppResources.drawable.ic_setting_arrow_right,
        )
    }

    open fun connected(resource: Resources): SettingItem {
        return SettingItem(
            id = 4,
            title = resource.getString(AppResources.string.connected_devices),
            itemType = SettingsType.WITH_IMAGE,
            resourceId = AppResources.drawable.ic_setting_arrow_right,
        )
    }

    open fun notifications(resource: Resources): SettingItem {
        return SettingItem(
            id = 19,
            title = resource.getString(AppResources.string.notifications),
            itemType = SettingsType.WITH_TEXT,
        )
    }

    open fun line(): SettingItem {
        return SettingItem(
            id = 17,
            itemType = SettingsType.LINE,
        )
    }

    /**
     * Prefers the purchase name stored in the session and returns it at once when it is non-empty,
     * without touching remote config. When it is empty, looks up a name for the stored purchase id
     * in the in-app product list that remote config holds under the in_app_purchase_products key,
     * through BillingUtils.getPurchaseName.
     */
    fun getSubscriptionName(): String {
        val mSubscriptionName = loginManager.userSession.inAppPurchaseData.purchaseName

        if (mSubscriptionName.isNotEmpty()) {
            return mSubscriptionName
        }

        val mSubscriptionId = loginManager.userSession.inAppPurchaseData.purchaseId

        return BillingUtils.getPurchaseName(mSubscriptionId, configProvider.getIAPProductsConfig(context, "in_app_purchase_products"))
    }
}
