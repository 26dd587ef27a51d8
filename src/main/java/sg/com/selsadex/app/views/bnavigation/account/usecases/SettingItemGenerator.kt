/*
 * Builds the ordered list of SettingItem rows for the account settings screen and picks which rows
 * appear from the login state held by the LoginManager. generate drives everything. It reads the
 * user type and session, then appends section headers, divider lines and rows in display order,
 * and returns a new list on each call. Each row comes from a small builder method that turns
 * string and drawable resource ids into a SettingItem with an id from the companion object, and
 * several of these builders override those of DefaultSettingItemGenerator. Only the regional
 * edition row reads SettingsAppearanceUseCase, and the remote config provider is only handed on to
 * the parent.
 */
package sg.com.selsadex.app.views.bnavigation.account.usecases

import android.content.Context
import android.content.res.Resources
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.model.SettingItem.SubStatus
import sg.com.selsadex.app.views.bnavigation.account.usecases.interfaces.SettingsAppearanceUseCase
import sg.com.selsadex.bigbrother.core.data.ScreenName
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.network.publications.Region
import sg.com.selsadex.platformdata.enums.UserType

/**
 * Keeps the context and login manager as private fields for its own builders, and passes them,
 * with the remote config provider, to the DefaultSettingItemGenerator constructor.
 */
class SettingItemGenerator(
    private val context2: Context,
    private val loginManager2: LoginManager,
    private val remoteConfigProvider2: RemoteConfigProvider,
    private val settingsAppearanceUseCase: SettingsAppearanceUseCase,
) : DefaultSettingItemGenerator(context2, loginManager2, remoteConfigProvider2) {

    /**
     * Rows come out in screen order: the account top block, the manage-account section, a divider,
     * the general section, a second divider, and the support section ending with the version row.
     * For example, a logged-out user who is neither a Google user nor a subscriber gets the top
     * item, the header, the subscribeNow row and the subscribe link row, then the divider and
     * general header, with no e-paper, connected-devices or subscription rows.
     */
    override fun generate(): MutableList<SettingItem> {
        val resource = context2.resources
        val list: MutableList<SettingItem> = ArrayList<SettingItem>()
        // mTitle stays empty for a logged-out user, so the top block shows no username in that
        // case.
        var mTitle = ""
        // subStatus is assigned only in the three named branches below; for any other userType,
        // reading it while building the first item throws UninitializedPropertyAccessException.
        lateinit var subStatus: SubStatus

        // REGISTERED and PAID map the same way here, both showing the session username as logged
        // in; the difference between them reaches the item only through userType and
        // subscriberType.
        when(loginManager2.userType) {
            UserType.LOGGED_OUT -> {
                mTitle = ""
                subStatus = SubStatus.LOGGED_OUT
            }
            UserType.REGISTERED -> {
                mTitle = loginManager2.userSession.username
                subStatus = SubStatus.LOGGED_IN
            }
            UserType.PAID -> {
                mTitle = loginManager2.userSession.username
                subStatus = SubStatus.LOGGED_IN
            }
            else -> {}
        }

        // This top layout item uses the same id, SETTING_ITEM_SUBSCRIBE, as the row built by
        // subscribeNow; the two differ by itemType.
        list.add(SettingItem(
            id = SETTING_ITEM_SUBSCRIBE,
            itemType = SettingsType.TOP_SETTING_LAYOUT,
            title = mTitle,
            subStatus = subStatus,
            userType = loginManager2.userType,
            subscriberType = loginManager2.subscriberType
        ))
        list.add(headerSetting(resource))

        // The next three checks split on isGoogleUser. Non-Google users get the account row and,
        // if they are subscribers, connected devices, while Google users get only the subscription
        // row, so subscription and connected devices never appear together.
        if (!loginManager2.userSession.isGoogleUser) {
            list.add(subscribeNow(resource))
        }

        if (loginManager2.isSubscriber() && !loginManager2.userSession.isGoogleUser) {
            list.add(connected(resource))
        }

        if (loginManager2.userSession.isGoogleUser) {
            // getSubscriptionName is inherited from the parent class, and its result becomes the
            // row's subtitle.
            list.add(subscription(resource, getSubscriptionName()))
        }

        // This check reads the user type from the session rather than from loginManager2.userType
        // as used above; the link row is added for any user who is neither PAID nor a Google user,
        // logged-out users included.
        val userSession = loginManager2.userSession
        if (userSession.userType != UserType.PAID && !userSession.isGoogleUser) {
            val isSubscriber = loginManager2.isSubscriber()
            val type = SettingsType.WITH_IMAGE
            val title: String = resource.getString(AppResources.string.subscribe_now)
            val resId: Int = AppResources.drawable.ic_settings_arrow_right
            val iconResId: Int = AppResources.drawable.ic_settings_subscribe
            // Unlike the enquiry, FAQ and about rows, this row's url is written inline here
            // instead of being read from a string resource.
            list.add(
                SettingItem(
                    id = SETTING_ITEM_ZB_SUBSCRIPTION_ID,
                    itemType = type,
                    title = title,
                    isLast = false,
                    resourceId = resId,
                    iconResourceId = iconResId,
                    url = "https://subscribe.publisher.example/publications/?utm_campaign=app_subscription&utm_medium=publication&utm_source=app&utm_content=",
                )
            )
        }

        // The first LINE item closes the manage-account block, and the general section header
        // follows it.
        list.add(line())
        list.add(generalHeader(resource))


        // Only users who are both logged in and PAID see the e-paper settings row; its id constant
        // is public, so code outside this class can refer to it.
        if (loginManager2.isUserLoggedIn() && loginManager2.userType == UserType.PAID) {
            val type = SettingsType.WITH_IMAGE
            val title: String = resource.getString(AppResources.string.settings_epaper_settings)
            val resId: Int = AppResources.drawable.ic_settings_arrow_right
            val iconResId: Int = AppResources.drawable.ic_epaper_settings
            list.add(
                SettingItem(
                    id = SETTING_ITEM_EPAPER_SETTINGS_ID,
                    itemType = type,
                    title = title,
                    resourceId = resId,
                    iconResourceId = iconResId,
                )
            )
        }
        // Notifications and regional edition rows are added for every user, whatever the login
        // state.
        list.add(notifications(resource))
        list.add(regionalEditionSettings(resource))

        // Fingerprint login is offered only when the login manager allows it and the user is not
        // signed in with Google.
        if (loginManager2.shouldShowFingerPrintOptions() && !loginManager2.userSession.isGoogleUser) {
            list.add(fingerprint(resource))
        }
        // Reading, text-to-speech, video autoplay and clear cache rows are added unconditionally,
        // and then a second divider opens the support section.
        list.add(readingSettings(resource))
        list.add(textToSpeechSettings(resource))
        list.add(videoAutoplaySettings(resource))
        list.add(clearCacheSettings(resource))
        list.add(line())
        list.add(
            supportHeader(
                resource
            )
        )
        // The feedback row is built inline instead of through a builder method, and unlike the
        // enquiry, FAQ and about rows that follow it, it carries no url.
        list.add(
            SettingItem(
                id = SETTING_ITEM_FEEDBACK_ID,
                itemType = SettingsType.WITH_IMAGE,
                title = sg.com.selsadex.app.AppResources.string.setting_general_feedback.let {
                    resource.getString(it)
                },
                resourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_arrow_right,
                iconResourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_feedback,
            )
        )
        list.add(
            enquiry(
                resource
            )
        )

        list.add(
            faq(
                resource
            )
        )

        list.add(
            policy(
                resource
            )
        )
        list.add(
            term(
                resource
            )
        )

        list.add(
            about(
                resource
            )
        )
        list.add(
            openSourceLicense(
                resource
            )
        )
        // version takes the Context rather than Resources. Its row is the only one added by
        // generate with isLast = true, and it is appended last.
        list.add(
            version(
                context2
            )
        )
        return list
    }

    /**
     * Section headers carry only a title and all use id 0, so they cannot be told apart by id.
     */
    override fun headerSetting(resource: Resources): SettingItem {
        return SettingItem(
            id = 0,
            itemType = SettingsType.HEADER,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.manage_account)
        )
    }

    /**
     * A TOGGLE row that, unlike fingerprint, sets no isChecked value here.
     */
    override fun notifications(resource: Resources): SettingItem {
        return SettingItem(
            id = SETTING_ITEM_NOTIFICATION_ID,
            itemType = SettingsType.TOGGLE,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.notifications),
            iconResourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_notification,
        )
    }

    /**
     * Builds the account row from the user type. Logged-in users see their username with a logout
     * message and no arrow, and logged-out users see a become-subscriber title, a login message
     * and a right arrow. subscriberTextVisibility receives 0 only for REGISTERED; PAID and
     * LOGGED_OUT both pass 8, the same as the initial value.
     */
    override fun subscribeNow(resource: Resources): SettingItem {
        val loginManager = loginManager2
        // As in generate, these lateinit values are set only for the three named user types; any
        // other type makes the SettingItem constructor call below throw when it reads them.
        lateinit var title: String
        lateinit var message: String
        lateinit var subStatus: SubStatus
        var mArrowId = 0
        var mLeftIconId = 0
        var mIsSubscribed = 8

        when (loginManager.userType) {
            UserType.REGISTERED -> {
                title = loginManager.userSession.username
                message = resource.getString(sg.com.selsadex.app.AppResources.string.settings_logout)
                subStatus = SubStatus.LOGGED_IN
                mArrowId = 0
                mLeftIconId = sg.com.selsadex.app.AppResources.drawable.ic_settings_account_loggedin
                mIsSubscribed = 0 //Is Logged In type
            }
            UserType.PAID -> {
                title = loginManager.userSession.username
                message = resource.getString(sg.com.selsadex.app.AppResources.string.settings_logout)
                subStatus = SubStatus.LOGGED_IN
                mArrowId = 0
                mLeftIconId = sg.com.selsadex.app.AppResources.drawable.ic_settings_account_loggedin
                mIsSubscribed = 8 // Is Paid type
            }
            UserType.LOGGED_OUT -> {
                title = resource.getString(sg.com.selsadex.app.AppResources.string.become_subscriber)
                message = resource.getString(sg.com.selsadex.app.AppResources.string.settings_login)
                subStatus = SubStatus.LOGGED_OUT
                mArrowId = sg.com.selsadex.app.AppResources.drawable.ic_settings_arrow_right
                mLeftIconId = sg.com.selsadex.app.AppResources.drawable.ic_settings_account
                mIsSubscribed = 8 // Is Logged Out type
            }
            else -> {}
        }

        return SettingItem(
            id = SETTING_ITEM_SUBSCRIBE,
            itemType = SettingsType.WITH_IMAGE,
            title = title,
            message = message,
            resourceId = mArrowId,
            iconResourceId = mLeftIconId,
            subStatus = subStatus,
            userType = loginManager.userType,
            subscriberTextVisibility = mIsSubscribed
        )
    }

    /**
     * Used for Google users. The subtitle is the subscription name passed in, and
     * iapSubscriptionId is the purchase id taken from the session's in-app purchase data when the
     * row is built.
     */
    override fun subscription(resource: Resources, subscriptionName: String): SettingItem {
        return SettingItem(
            id = SETTING_ITEM_SUBSCRIPTION,
            itemType = SettingsType.SUBSCRIPTION,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.subscription),
            isLast = false,
            resourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_arrow_right,
            iconResourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_subscribe,
            subTitle = subscriptionName,
            iapSubscriptionId = loginManager2.userSession.inAppPurchaseData.purchaseId
        )
    }

    /**
     * Added by generate only for subscribers who are not Google users; the row shows a devices
     * icon and a right arrow.
     */
    override fun connected(resource: Resources): SettingItem {
        return SettingItem(
            id = SETTING_ITEM_CONNECTED_DEVICES,
            itemType = SettingsType.WITH_IMAGE,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.connected_devices),
            isLast = false,
            iconResourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_connected_devices,
            resourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_arrow_right,
        )
    }

    /**
     * Header for the general section, with id 0 like the other headers.
     */
    override fun generalHeader(resource: Resources): SettingItem {
        return SettingItem(
            id = 0,
            itemType = SettingsType.HEADER,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.general),
        )
    }

    /**
     * isChecked is read from the login manager at build time, so the toggle shows the fingerprint
     * preference as it was when generate last ran.
     */
    override fun fingerprint(resource: Resources): SettingItem {
        return SettingItem(
            id = SETTING_ITEM_FINGERPRINT,
            itemType = SettingsType.TOGGLE,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.settings_login_with_fingerprint),
            iconResourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_fingerprint,
            isChecked = loginManager2.userAllowedFingerPrint()
        )
    }

    /**
     * Not an override of the parent. The TOGGLE sets no isChecked value, so its shown state comes
     * from elsewhere or from the SettingItem default.
     */
    fun videoAutoplaySettings(resource: Resources): SettingItem {
        return SettingItem(
            id = SETTING_VIDEO_AUTOPLAY_SETTINGS,
            itemType = SettingsType.TOGGLE,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.video_autoplay),
            iconResourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_video_autoplay,
        )
    }

    /**
     * A row with a cache icon and a right arrow; generate adds it as the last row before the
     * support divider.
     */
    fun clearCacheSettings(resource: Resources): SettingItem {
        return SettingItem(
            id = SETTING_CLEAR_CACHE,
            itemType = SettingsType.WITH_IMAGE,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.clear_cache),
            isLast = false,
            iconResourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_clear_cache,
            resourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_arrow_right,
        )
    }

    /**
     * Every divider row shares SETTING_ITEM_LINE and carries no text, so one instance's fields
     * match any other's.
     */
    override fun line(): SettingItem {
        return SettingItem(
            id = SETTING_ITEM_LINE,
            itemType = SettingsType.LINE,
        )
    }

    /**
     * Unlike the manage-account and general headers, this header also sets the right-arrow
     * resourceId.
     */
    override fun supportHeader(resource: Resources): SettingItem {
        return SettingItem(
            id = 0,
            itemType = SettingsType.HEADER,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.support),
            resourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_arrow_right,
        )
    }

    /**
     * enquiry, faq and about all use id SETTINGS_ABOUT_US and differ by the url, which each reads
     * from its own string resource.
     */
    override fun enquiry(resource: Resources): SettingItem {
        return SettingItem(
            id = SETTINGS_ABOUT_US,
            itemType = SettingsType.WITH_IMAGE,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.advertising_enquiry),
            iconResourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_ads,
            resourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_arrow_right,
            url = resource.getString(sg.com.selsadex.app.AppResources.string.advertise_url),
        )
    }

    /**
     * Besides the url, this row sets analyticInfo from ScreenName.FAQ.
     */
    override fun faq(resource: Resources): SettingItem {
        return SettingItem(
            id = SETTINGS_ABOUT_US,
            itemType = SettingsType.WITH_IMAGE,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.faq),
            iconResourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_faq,
            resourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_arrow_right,
            url = resource.getString(sg.com.selsadex.app.AppResources.string.faq_url),
            analyticInfo = ScreenName.FAQ.value
        )
    }

    /**
     * Builds a newsletter row with a title and right arrow but no icon.
     */
    override fun subscribeToNewsletter(resource: Resources): SettingItem {
        return SettingItem(
            id = SETTING_ITEM_SUBSCRIBE_NEWSLETTER,
            itemType = SettingsType.WITH_IMAGE,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.subscribe_to_newsletter),
            resourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_arrow_right,
        )
    }

    /**
     * Named arguments place id last here; analyticInfo carries the privacy policy screen name from
     * ScreenName.
     */
    override fun policy(resource: Resources): SettingItem {
        return SettingItem(
            itemType = SettingsType.WITH_IMAGE,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.privacy_policy),
            iconResourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_policy,
            resourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_arrow_right,
            analyticInfo = ScreenName.PRIVACY_POLICY.value,
            id = SETTING_ITEM_PRIVACY_POLICY,
        )
    }

    /**
     * Same shape as policy, tagged with the terms-and-conditions screen name and its own id.
     */
    override fun term(resource: Resources): SettingItem {
        return SettingItem(
            itemType = SettingsType.WITH_IMAGE,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.terms_and_conditions),
            iconResourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_term,
            resourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_arrow_right,
            analyticInfo = ScreenName.TERM_AND_CONDITIONS.value,
            id = SETTING_ITEM_TERM_AND_CONDITIONS,
        )
    }

    /**
     * The title joins the localized version label and the app version name with one space: for a
     * label L and a version name N, the title is "L N".
     */
    override fun version(context: Context): SettingItem {
        val resource = context.resources
        val appVersionName = sg.com.selsadex.appbt.utils.Utils.getAppVersionName()
        return SettingItem(
            id = SETTING_ITEM_APP_VERSION_ID,
            itemType = SettingsType.WITH_IMAGE,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.version) + " $appVersionName",
            isLast = true,
        )
    }

    /**
     * isLast defaults to false, and generate calls this builder without the argument, so the row
     * is never last there.
     */
    fun textToSpeechSettings(resource: Resources, isLast: Boolean = false): SettingItem {
        return SettingItem(
            id = SETTINGS_TEXT_TO_SPEECH_SPEED,
            itemType = SettingsType.WITH_IMAGE,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.text_to_speech_speed),
            isLast = isLast,
            iconResourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_speech,
            resourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_arrow_right,
        )
    }

    /**
     * Builds a bookmark row with an icon and arrow, marked isLast like the version row.
     */
    fun bookmark(resource: Resources): SettingItem {
        return SettingItem(
            id = SETTING_ITEM_BOOKMARK,
            itemType = SettingsType.WITH_IMAGE,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.bookmark),
            iconResourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_bookmark_in_listing,
            resourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_arrow_right,
            isLast = true
        )
    }

    /**
     * Reading settings row with an icon and right arrow, added for every user.
     */
    fun readingSettings(resource: Resources): SettingItem {
        return SettingItem(
            id = SETTING_ITEM_READING_SETTINGS,
            itemType = SettingsType.WITH_IMAGE,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.settings_reading),
            iconResourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_reading,
            resourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_arrow_right,
        )
    }

    /**
     * Maps the stored regional edition to the row's message: the SG, GLOBAl and CN values each get
     * their own localized title, and any other value falls back to the Singapore title. The
     * message comes from context2 while the row title comes from the passed resources.
     */
    fun regionalEditionSettings(resource: Resources): SettingItem {
        val regionalEdition = settingsAppearanceUseCase.getRegionalEdition()
        val taskText = if(regionalEdition == Region.SG.value) {
            context2.getString(AppResources.string.region_selection_singapore_title)
        } else if(regionalEdition == Region.GLOBAl.value) {
            context2.getString(AppResources.string.region_selection_global_title)
        } else if(regionalEdition == Region.CN.value) {
            context2.getString(AppResources.string.region_selection_china_title)
        } else {
            context2.getString(AppResources.string.region_selection_singapore_title)
        }
        return SettingItem(
            id = SETTING_ITEM_REGIONAL_EDITION_SETTINGS,
            itemType = SettingsType.WITH_IMAGE,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.region_selection_settings_title),
            message = taskText,
            iconResourceId = sg.com.selsadex.app.AppResources.drawable.ic_region_selection_settings,
            resourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_arrow_right,
        )
    }

    fun about(resource: Resources): SettingItem {
        return SettingItem(
            id = SETTINGS_ABOUT_US,
            itemType = SettingsType.WITH_IMAGE,
            title = resource.getString(sg.com.selsadex.app.AppResources.string.about_this_app),
            iconResourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_about,
            resourceId = sg.com.selsadex.app.AppResources.drawable.ic_settings_arrow_right,
            url = resource.getString(sg.com.selsadex.app.AppResources.string.about_us_url),
        )
    }

    /**
     * Row ids identify each kind of row. They are not in display order, and some are shared:
     * SETTINGS_ABOUT_US is used by three rows, and every header uses 0.
     */
    companion object {
        private const val SETTING_ITEM_SUBSCRIBE = 1
        private const val SETTING_ITEM_CONNECTED_DEVICES = 4
        private const val SETTING_ITEM_FINGERPRINT = 5
        private const val SETTING_ITEM_NOTIFICATION_ID = 19
        private const val SETTING_ITEM_APP_VERSION_ID = 11
        private const val SETTING_ITEM_SUBSCRIBE_NEWSLETTER = 12
        private const val SETTING_ITEM_TERM_AND_CONDITIONS = 14
        private const val SETTING_ITEM_PRIVACY_POLICY = 15
        private const val SETTING_ITEM_LINE = 17
        private const val SETTING_ITEM_FEEDBACK_ID = 25
        private const val SETTINGS_ABOUT_US = 21
        private const val SETTING_CLEAR_CACHE = 20
        private const val SETTING_ITEM_BOOKMARK = 27
        /**
         * One of the two public ids in this object, readable outside the class; all the others are
         * private.
         */
        const val SETTING_ITEM_EPAPER_SETTINGS_ID = 26
        private const val SETTING_VIDEO_AUTOPLAY_SETTINGS = 39
        private const val SETTING_ITEM_READING_SETTINGS = 31
        private const val SETTING_ITEM_ZB_SUBSCRIPTION_ID = 32
        private const val SETTING_ITEM_SUBSCRIPTION = 33
        private const val SETTING_ITEM_REGIONAL_EDITION_SETTINGS = 42
        const val SETTINGS_TEXT_TO_SPEECH_SPEED = 34
    }
}
