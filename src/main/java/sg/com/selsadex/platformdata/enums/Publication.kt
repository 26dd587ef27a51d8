/*
 * Models the news publications as a parcelable sealed hierarchy whose base constructor carries the
 * name, codes, custom-tab client settings, seamless-login web view user agent and optional icons.
 * Each subclass is a data class that fixes most of these and lets only the publication code vary,
 * plus icons and the error-dialog flag for ZaoBao. The companion's valueOf turns a name into a
 * publication.
 */
package sg.com.selsadex.platformdata.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Publication(
    val name: String,
    val publicationCode: String,
    val customTabClientKey: String,
    val customTabClientValue: String,
    val serviceCode: String,
    val seamlessLoginWebViewUserAgent: String,
    val iconRes: Int?,
    val iconSelectedRes: Int?,
    val appName: String = "$name-Android",
    val isErrorDialogPrompted: Boolean = false
) : Parcelable {

    /**
     * The name is always ZB whatever pubCode is passed, because it comes from the constant rather
     * than pubCode; icons default to 0 here, while the other publications pass null.
     */
    @Parcelize
    data class ZaoBao(
        val pubCode: String = ZB_DEFAULT_CODE,
        val icon: Int = 0,
        val iconSelected: Int = 0,
        val isErrorDialogPromptedOnFirstPub: Boolean = false,
    ) : Publication(
        ZB_DEFAULT_CODE.uppercase(),            // name
        pubCode,                                // publicationCode
        CUSTOM_TAB_CLIENT_KEY,                  // customTabClientKey
        CUSTOM_TAB_CLIENT_VALUE,                // customTabClientValue
        ZB_SERVICE_CODE,                        // serviceCode
        SEAMLESS_WEBVIEW_USER_AGENT_ZB,         // seamlessLoginWebViewUserAgent
        icon,                                   // iconRes
        iconSelected,                           // iconSelectedRes
        isErrorDialogPrompted = isErrorDialogPromptedOnFirstPub
    )

    /** The other publications that ProductConfig.getPublicationByCode and PublicationConfig name. */
    @Parcelize
    data class StraitsTimes(val pubCode: String = "st") : Publication(
        "ST", pubCode, CUSTOM_TAB_CLIENT_KEY_ST, CUSTOM_TAB_CLIENT_VALUE_ST, pubCode,
        SEAMLESS_WEBVIEW_USER_AGENT_ST, null, null
    )

    @Parcelize
    data class BusinessTimes(val pubCode: String = "bt") : Publication(
        "BT", pubCode, CUSTOM_TAB_CLIENT_KEY, CUSTOM_TAB_CLIENT_VALUE, pubCode, "", null, null
    )

    @Parcelize
    data class BeritaHarian(val pubCode: String = "bh") : Publication(
        "BH", pubCode, CUSTOM_TAB_CLIENT_KEY, CUSTOM_TAB_CLIENT_VALUE, pubCode,
        SEAMLESS_WEBVIEW_USER_AGENT_BH, null, null
    )

    @Parcelize
    data class TamilMurasu(val pubCode: String = "tm") : Publication(
        "TM", pubCode, CUSTOM_TAB_CLIENT_KEY, CUSTOM_TAB_CLIENT_VALUE, pubCode, "", null, null
    )

    companion object {
        // Every input yields a ZaoBao whose publicationCode is the lowercased input, e.g. "SM"
        // gives ZaoBao("sm") and "ST" gives ZaoBao("st"), both still named ZB.
        fun valueOf(pubName: String): Publication {
            return when (val code = pubName.lowercase()) {
                ZB_DEFAULT_CODE, "sm" -> ZaoBao(code)
                else -> ZaoBao(code)
            }
        }
    }
}
