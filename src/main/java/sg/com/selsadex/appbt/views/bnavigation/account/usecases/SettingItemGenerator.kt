/*
 * Builds the ordered list of SettingItem rows for the account settings screen, deciding which rows
 * appear from the login state, the Google-user flag of the session, the subscriber flag and
 * whether the device is a tablet. generate() is the entry point: it calls the row builders in
 * display order, and each builder returns a new SettingItem with a type, a numeric id, a localized
 * title and optional icons, url, analytics screen name or isLast flag. The builders read
 * loginManager, Resources and appContext and keep nothing between calls, so each generate() call
 * reflects the session as it is at that moment.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.usecases

import android.content.Context
import android.content.res.Resources
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.external.data.UserType

/**
 * appContext and remoteConfigProvider are kept as properties here and also passed to the base
 * class; loginManager is only passed on, so every loginManager use below goes through the base
 * class.
 */
class SettingItemGenerator constructor(
    private val appContext: Context,
    loginManager: LoginManager,
    private val remoteConfigProvider: RemoteConfigProvider
) : DefaultSettingItemGenerator(appContext, loginManager, remoteConfigProvider) {

    /**
     * Rows come in three groups (account, general, support) split by line() dividers, and the
     * order of the add calls is the order shown on screen.
     */
    override fun generate(): List<SettingItem> {
        val resources = appContext.resources
        return mutableListOf<SettingItem>().apply {
            // title stays empty for LOGGED_OUT users, while subStatus must be set by one of the
            // three named branches before the first row reads it.
            var title = ""
            lateinit var subStatus: SettingItem.SubStatus

            when (loginManager.userType) {
                // PAID and REGISTERED users get the same top row: their username as title and a
                // LOGGED_IN status.
                UserType.PAID -> {
                    title = loginManager.userSession.username
                    subStatus = SettingItem.SubStatus.LOGGED_IN
                }
                UserType.REGISTERED -> {
                    title = loginManager.userSession.username
                    subStatus = SettingItem.SubStatus.LOGGED_IN
                }
                UserType.LOGGED_OUT -> {
                    subStatus = SettingItem.SubStatus.LOGGED_OUT
                }
                else -> {

                }
            }

            // The top row also carries userType and subscriberType, so the layout can style itself
            // by account type without reading the session.
            add(
                SettingItem(
                    id = 1,
                    type = SettingsType.TOP_SETTING_LAYOUT,
                    title = title,
                    subStatus = subStatus,
                    userType = loginManager.userType,
                    subscriberType = loginManager.subscriberType
                )
            )
            add(headerSetting(resources))
            // Example traces for the account group: a Google user gets only the subscription row;
            // a non-Google REGISTERED non-subscriber gets subscribeNow then the subscribe item; a
            // non-Google PAID subscriber gets subscribeNow then connected.
            if(!loginManager.userSession.isGoogleUser){
                add(subscribeNow(resources))
            }

            if (loginManager.isSubscriber()
                && !loginManager.userSession.isGoogleUser) {
                add(connected(resources))
            }

            if (loginManager.userSession.isGoogleUser) {
                add(subscription(resources, getSubscriptionName()))
            }

            // This check reads userType from userSession, while the other checks read
            // loginManager.userType.
            if (loginManager.userSession.userType != UserType.PAID
                && !loginManager.userSession.isGoogleUser) {
                add(buildSubscriptionItem())
            }

            add(line())
            add((generalHeader(resources)))
            // E-paper settings need both a logged-in session and the PAID type.
            if (loginManager.isUserLoggedIn() && loginManager.userType == UserType.PAID) {
                add(ePaperSettings(resources))
            }
            add(notifications(resources))

            if (loginManager.shouldShowFingerPrintOptions() && !loginManager.userSession.isGoogleUser) {
                add(fingerprint(resources))
            }
            add(readingSettings(resources))
            // Utils.isTablet is passed as isLast because tablets skip the autoplay row, which
            // leaves text-to-speech as the last row of the general group; on phones the autoplay
            // row closes the group instead.
            add(textToSpeechSettings(resources, Utils.isTablet))
            if(!Utils.isTablet) add(videoAutoplaySettings(resources))
            add(line())
            add((supportHeader(resources)))
            add(feedback(resources))
            add(enquiry(resources))
            add(faq(resources))
            add(policy(resources))
            add(term(resources))
            add(about(resources))
            add(openSourceLicense(resources))
            add(version(appContext))
        }
    }

    /**
     * Id 0 is shared with generalHeader and supportHeader, so header rows can't be told apart by
     * id.
     */
    override fun headerSetting(resource: Resources): SettingItem {
        return SettingItem(
            id = 0,
            type = SettingsType.HEADER,
            title = resource.getString(R.string.manage_account)
        )
    }

    /**
     * Fills the account card by user type: logged-in users see their username with a logout label,
     * and logged-out users see the become-subscriber title with a login label. buttonVisibility
     * stays 0 only for REGISTERED users, while PAID and LOGGED_OUT set it to 8. Like the top row,
     * it reuses id 1.
     */
    override fun subscribeNow(resource: Resources): SettingItem {
        lateinit var title: String
        lateinit var subStatus: SettingItem.SubStatus
        lateinit var message: String
        var buttonVisibility = 0

        when (loginManager.userType) {
            UserType.PAID -> {
                title = loginManager.userSession.username
                message = resource.getString(R.string.settings_logout)
                subStatus = SettingItem.SubStatus.LOGGED_IN
                buttonVisibility = 8
            }

            UserType.REGISTERED -> {
                title = loginManager.userSession.username
                message = resource.getString(R.string.settings_logout)
                subStatus = SettingItem.SubStatus.LOGGED_IN
            }

            UserType.LOGGED_OUT -> {
                message = resource.getString(R.string.settings_login)
                subStatus = SettingItem.SubStatus.LOGGED_OUT
                title = resource.getString(R.string.become_subscriber)
                buttonVisibility = 8
            }

            else -> {

            }
        }

        return SettingItem(
            type = SettingsType.WITH_IMAGE,
            id = 1,
            title = title,
            message = message,
            icon = R.drawable.ic_settings_account,
            subStatus = subStatus,
            userType = loginManager.userType,
            buttonVisibility = buttonVisibility
        )
    }

    /**
     * status carries the purchaseId of the in-app purchase, and isLast copies isGoogleUser, which
     * in generate is always true because this row is only added for Google users.
     */
    override fun subscription(resource: Resources, subscriptionName: String): SettingItem {
        return SettingItem(
            type = SettingsType.SUBSCRIPTION,
            id = 33,
            title = resource.getString(R.string.subscription),
            icon = R.drawable.ic_settings_subscribe,
            urlIcon = R.drawable.ic_keyboard_arrow_right,
            status = loginManager.userSession.inAppPurchaseData.purchaseId,
            subscriptionDescription = subscriptionName,
            isLast = loginManager.userSession.isGoogleUser
        )
    }

    override fun subscribeToNewsletter(resource: Resources): SettingItem {
        return SettingItem(
            type = SettingsType.WITH_IMAGE,
            id = 12,
            title = resource.getString(R.string.subscribe_to_newsletter),
            urlIcon = R.drawable.ic_arrow_right,
        )
    }

    /**
     * Unlike enquiry and faq, this row carries neither a url nor a screenName.
     */
    private fun feedback(resource: Resources): SettingItem {
        return SettingItem(
            type = SettingsType.WITH_IMAGE,
            id = 25,
            title = resource.getString(R.string.setting_general_feedback),
            icon = R.drawable.ic_settings_feedback,
            urlIcon = R.drawable.ic_arrow_right,
        )
    }

    override fun enquiry(resource: Resources): SettingItem {
        return SettingItem(
            type = SettingsType.WITH_IMAGE,
            id = 28,
            title = resource.getString(R.string.advertising_enquiry),
            icon = R.drawable.ic_settings_ads,
            urlIcon = R.drawable.ic_arrow_right,
            url = resource.getString(R.string.advertise_url),
        )
    }

    /**
     * Carries both a url to open and an analytics screen name.
     */
    override fun faq(resource: Resources): SettingItem {
        return SettingItem(
            type = SettingsType.WITH_IMAGE,
            id = 40,
            title = resource.getString(R.string.faq),
            icon = R.drawable.ic_settings_faq,
            urlIcon = R.drawable.ic_arrow_right,
            url = resource.getString(R.string.faq_url),
            screenName = AnalyticManager.ScreenName.FAQ.value
        )
    }

    /**
     * The toggle's starting state is read from loginManager.userAllowedFingerPrint() each time the
     * list is built.
     */
    override fun fingerprint(resource: Resources): SettingItem {
        return SettingItem(
            type = SettingsType.TOGGLE,
            id = 5,
            title = resource.getString(R.string.settings_login_with_fingerprint),
            isEnable = loginManager.userAllowedFingerPrint(),
            icon = R.drawable.ic_settings_fingerprint,
        )
    }

    /**
     * Always marked isLast. For a non-PAID subscriber the subscribe item still follows it, but
     * that item then has isLast false.
     */
    override fun connected(resource: Resources): SettingItem {
        return SettingItem(
            type = SettingsType.WITH_IMAGE,
            id = 4,
            title = resource.getString(R.string.connected_devices),
            icon = R.drawable.ic_settings_connected_devices,
            urlIcon = R.drawable.ic_arrow_right,
            isLast = true
        )
    }

    /**
     * No isEnable is passed, so the toggle starts from SettingItem's default value.
     */
    override fun notifications(resource: Resources): SettingItem {
        return SettingItem(
            type = SettingsType.TOGGLE,
            id = 19,
            title = resource.getString(R.string.notifications),
            icon = R.drawable.ic_settings_notification,
        )
    }

    private fun ePaperSettings(resource: Resources): SettingItem {
        return SettingItem(
            type = SettingsType.WITH_IMAGE,
            id = 26,
            title = resource.getString(R.string.settings_epaper_settings),
            icon = R.drawable.ic_epaper_settings,
            urlIcon = R.drawable.ic_arrow_right,
        )
    }

    /**
     * Policy and terms set a screenName for analytics but no url.
     */
    override fun policy(resource: Resources): SettingItem {
        return SettingItem(
            type = SettingsType.WITH_IMAGE,
            id = 15,
            title = resource.getString(R.string.privacy_policy),
            icon = R.drawable.ic_settings_policy,
            urlIcon = R.drawable.ic_arrow_right,
            screenName = AnalyticManager.ScreenName.PRIVACY_POLICY.value
        )
    }

    override fun term(resource: Resources): SettingItem {

        return SettingItem(
            type = SettingsType.WITH_IMAGE,
            id = 14,
            title = resource.getString(R.string.terms_and_conditions),
            icon = R.drawable.ic_settings_term,
            urlIcon = R.drawable.ic_arrow_right,
            screenName = AnalyticManager.ScreenName.TERM_AND_CONDITIONS.value
        )
    }

    override fun about(resource: Resources): SettingItem {
        return SettingItem(
            type = SettingsType.WITH_IMAGE,
            id = 13,
            title = resource.getString(R.string.about_this_app),
            icon = R.drawable.ic_settings_about,
            urlIcon = R.drawable.ic_arrow_right,
        )
    }

    override fun generalHeader(resource: Resources): SettingItem {

        return SettingItem(
            id = 0,
            type = SettingsType.HEADER,
            title = resource.getString(R.string.general)
        )
    }

    /**
     * The only header that sets an arrow icon.
     */
    override fun supportHeader(resource: Resources): SettingItem {

        return SettingItem(
            id = 0,
            type = SettingsType.HEADER,
            title = resource.getString(R.string.support),
            urlIcon = R.drawable.ic_arrow_right,
        )
    }

    /**
     * generate adds this divider twice, so two rows share id 17.
     */
    override fun line(): SettingItem {
        return SettingItem(
            id = 17,
            type = SettingsType.LINE
        )
    }

    /**
     * The title is the localized version label, then a space, then the name returned by
     * Utils.getAppVersionName().
     */
    override fun version (context: Context): SettingItem {
        val versionName = Utils.getAppVersionName()
        val longDescription = context.resources.getString(R.string.version) + " " + versionName
        return SettingItem(
            type = SettingsType.WITH_IMAGE,
            id = 11,
            title = longDescription,
            isLast = true
        )
    }

    /**
     * Adds a font-size subtitle through message, which the other navigation rows don't set.
     */
    fun readingSettings(resource: Resources): SettingItem {
        return SettingItem(
            type = SettingsType.WITH_IMAGE,
            id = 31,
            title = resource.getString(R.string.settings_reading),
            message = resource.getString(R.string.settings_reading_font_size),
            urlIcon = R.drawable.ic_arrow_right,
            icon = R.drawable.ic_settings_reading
        )
    }

    /**
     * isLast defaults to false, and generate overrides it with the tablet flag.
     */
    fun textToSpeechSettings(resource: Resources, isLast: Boolean = false): SettingItem {
        return SettingItem(
            type = SettingsType.WITH_IMAGE,
            id = 34,
            title = resource.getString(R.string.text_to_speech_speed),
            icon = R.drawable.ic_speech_off,
            urlIcon = R.drawable.ic_arrow_right,
            isLast = isLast
        )
    }

    /**
     * Closes the general group on phones, which is the only place generate adds it.
     */
    fun videoAutoplaySettings(resource: Resources): SettingItem {
        return SettingItem(
            type = SettingsType.TOGGLE,
            id = 39,
            title = resource.getString(R.string.video_autoplay),
            icon = R.drawable.ic_settings_video_autoplay,
            isLast = true
        )
    }

    /**
     * Reads its title through appContext rather than a Resources argument. isLast is true only for
     * non-subscribers, because for subscribers the connected row comes just before it and is
     * itself marked last.
     */
    private fun buildSubscriptionItem(): SettingItem {
        return SettingItem(
            type = SettingsType.WITH_IMAGE,
            title = appContext.getString(R.string.subscribe_now),
            id = 32,
            urlIcon = R.drawable.ic_arrow_right,
            icon = R.drawable.ic_settings_subscribe,
            isLast = !loginManager.isSubscriber,
            url = "https://subscribe.news.example/publications-zb/?utm_campaign=zb_subscription&utm_medium=news-publication&utm_source=app-zb&utm_content="
        )
    }

    fun bookmark(resource: Resources): SettingItem {
        return SettingItem (
            type = SettingsType.WITH_IMAGE,
            id = 27,
            title = resource.getString(R.string.bookmark),
            urlIcon = R.drawable.ic_arrow_right,
            icon = R.drawable.ic_settings_bookmark_in_listing,
            isLast = true
        )
    }
}
