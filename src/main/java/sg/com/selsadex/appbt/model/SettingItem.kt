/*
 * Describes one row of a settings list as a data class whose read-only fields give the row's
 * identity, text and analytics string, and whose mutable fields hold per-row state such as the
 * check state, progress, icons, URL, locale, selected index, and login and subscriber status.
 * Defaults let a row be built with only the fields it needs. A nested enum holds a two-state login
 * status, and the companion object holds a set of Int codes.
 */
package sg.com.selsadex.appbt.model

import android.view.View
import androidx.annotation.DrawableRes
import com.google.gson.annotations.SerializedName
import java.util.Locale
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.commonutil.UiElementIdentifier
import sg.com.selsadex.loginmodule.external.data.SubscriberType
import sg.com.selsadex.loginmodule.external.data.UserType

/**
 * Because this is a data class, equals, hashCode and copy use every constructor property,
 * including the vars, so changing isChecked or progress on a stored item changes its equality and
 * hash. The SerializedName annotations fix the Gson keys for itemType and title so a property
 * rename does not change them. The locale default calls Locale.getDefault() each time an item is
 * built without one.
 */
data class SettingItem(val id: Int = 0,
                       @SerializedName("itemType")
                       val itemType : SettingsType = SettingsType.DEFAULT,
                       @SerializedName("title")
                       val title : String = "",
                       val message : String = "",
                       val uiElementIdentifier: UiElementIdentifier = UiElementIdentifier.EMPTY,
                       var isChecked: Boolean = false,
                       var isLast: Boolean = false,
                       var progress: Float = 0f,
                       val analyticInfo: String = "",
                       @DrawableRes var resourceId: Int = 0,
                       @DrawableRes var iconResourceId: Int = 0,
                       var subStatus: SubStatus = SubStatus.LOGGED_OUT,
                       var userType: UserType = UserType.LOGGED_OUT,
                       var subscriberTextVisibility: Int = View.GONE,
                       var url : String = "",
                       var subTitle : String = "",
                       var iapSubscriptionId: String = "",
                       var locale: Locale = Locale.getDefault(),
                       var subscriberType: SubscriberType = SubscriberType.NON,
                       var selectedIndex: Int = 0

                       ) {
    /**
     * Two-state login flag, with LOGGED_OUT as the subStatus default.
     */
    enum class SubStatus {
        LOGGED_IN,
        LOGGED_OUT
    }
    /**
     * Distinct Int codes from 0 to 41. As const vals they are inlined where used, so changing a
     * value only takes effect in code that is recompiled.
     */
    companion object {
        const val HEADER = 0
        const val SUBSCRIBE = 1
        const val LOGIN_FINGERPRINT = 2
        const val DOWNLOADED = 3
        const val CONNECTED_DEVICE = 4
        const val FINGERPRINT = 5
        const val APPEARANCE = 6
        const val FAQ = 7
        const val HELP = 8
        const val ABOUT = 9
        const val ADVERTISING = 10
        const val VERSION = 11
        const val NEWSLETTER = 12
        const val ABOUTUS = 13
        const val TNC = 14
        const val PRIVACY = 15
        const val TEXT_TO_SPEECH = 16
        const val LINE = 17
        const val AUTO_DOWNLOAD = 18
        const val NOTIFICATION = 19
        const val CLEAR_CACHE = 20
        const val CUSTOMER_SERVICE = 21
        const val HOTLINE = 22
        const val DESCRIPTION = 23
        const val SUBSCRIPTION_FEEDBACK = 24
        const val EMAIL_FEEDBACK = 25
        const val EPAPER_SETTINGS = 26
        const val BOOKMARK = 27
        const val WEBVIEW = 28
        /**
         * The numbering skips from 28 to 30, so no code here uses 29.
         */
        const val AUTO_DOWNLOAD_SHINMIN = 30
        const val READING_SETTINGS = 31
        const val BROWSER = 32
        const val SUBSCRIPTION = 33
        const val TEXT_TO_SPEECH_SETTINGS = 34
        const val PODCAST_QUEUED = 35
        const val PODCAST_DOWNLOAD = 36
        const val CHINESE_LANGUAGE_SETTINGS = 37
        const val OPEN_SOURCE_LICENSE = 38
        const val VIDEO_AUTOPLAY = 39
        const val CUSTOM_TAB = 40
        const val VIDEO_AUTOPLAY_ON_WIFI = 41
    }
}
