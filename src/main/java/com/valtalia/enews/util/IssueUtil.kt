/*
 * Small issue helpers: deriving an issue id from a URL, digit and frequency checks, and whether an
 * online article may be shown.
 */
package com.valtalia.enews.util

import android.net.Uri

import com.valtalia.enews.protocol.internal.InternalURLHandler
import com.valtalia.enews.settings.CCISettingsManager

import kotlin.jvm.JvmStatic

object IssueUtil {

    /**
     * The URL is rebuilt from scheme, authority and path, which drops the query and fragment. The
     * three InternalURLHandler conversions then run innermost first.
     */
    @JvmStatic fun getIssueIdFromUrl(url:String?):String {
        val aUri = Uri.parse(url)
        return InternalURLHandler.issueIdFromIssueUrl(
            InternalURLHandler.cciObjectJsonUrlFromHttpUrl(
                InternalURLHandler.httpUrlfromEPub(aUri.scheme + "://" + aUri.authority + aUri.path)))
    }

    /**
     * Use this method to know if a string value is composed only of digits or not.
     */
    @JvmStatic fun isOnlyDigit(str:String):Boolean {
        // An empty string has no chars to reject, so it returns true.
        str.toCharArray().forEach { charItem ->
            if (!charItem.isDigit())
                return false
        }
        return true
    }

    @JvmStatic fun isValidFrequency(frequency:Int?):Boolean {
        return ( ( frequency != null ) && ( frequency > 0 ) )
    }

    @JvmStatic fun shouldShowOnlineArticle(onlineUrl:String):Boolean {
        return ( CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isEnableOnlineArticle ) &&
                ( onlineUrl.isNotEmpty() )
    }
}
