/*
 * Holds the string constants for web view user agents and for the custom tab client key and value,
 * plus an enum of publications whose getters read each setting from the entry's Publication.
 */
package sg.com.selsadex.platformdata.enums

const val SEAMLESS_WEBVIEW_USER_AGENT_BH = "com.selsadex.bhandroid"
const val SEAMLESS_WEBVIEW_USER_AGENT_ZB = "com.zb.sph.zaobaosingapore"
val SEAMLESS_WEBVIEW_USER_AGENT_ST = "com.buuuk.st"

const val CUSTOM_TAB_CLIENT_KEY = "client"
const val CUSTOM_TAB_CLIENT_VALUE = "in-app-webview"
/**
 * A second key and value pair, separate from the client pair above; which pair a publication
 * reports comes from its Publication.
 */
const val CUSTOM_TAB_CLIENT_KEY_ST = "st_client"
const val CUSTOM_TAB_CLIENT_VALUE_ST = "st-in-app-webview"

/**
 * The publications an app build can be made for; each hands on to its [Publication].
 */
enum class PublicationConfig(val publication: Publication) {
    ST(Publication.StraitsTimes()),
    ZB(Publication.ZaoBao()),
    TM(Publication.TamilMurasu()),
    BT(Publication.BusinessTimes()),
    BH(Publication.BeritaHarian());

    /**
     * The getters store nothing and read the Publication on every access, so they return whatever
     * that object reports.
     */
    val appName: String get() = publication.appName
    val serviceCode: String get() = publication.serviceCode
    val customTabClientKey: String get() = publication.customTabClientKey
    val customTabClientValue: String get() = publication.customTabClientValue
    val seamlessLoginWebViewUserAgent: String get() = publication.seamlessLoginWebViewUserAgent
}
