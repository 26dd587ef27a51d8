/*
 * Stores and reads the interstitial placement string and the portal URL in the default shared
 * preferences, through one level of indirection. Each setter writes a selector key whose value
 * names a slot key, then writes the value under that slot. When a getter is given the selector
 * key, it reads it and looks the value up under the key it names. Missing or blank values fall
 * back to the not-read sentinels.
 */
package com.valtalia.enews.util

import android.content.Context

import androidx.preference.PreferenceManager

import com.valtalia.enews.InterstitialHelper
import com.valtalia.lib.enews.R

import kotlin.jvm.JvmStatic

object Preferences {
    const val PORTAL_URL_PREFERENCE_NOT_READ : String = "<portal url preference not read>"
    const val INTERSTITIAL_STRING_PREFERENCE_NOT_READ : String = "<interstitial string preference not read>"
    const val PORTAL_URL_PREFERENCE_NOT_SELECTED : String = "<portal url preference not selected>"
    const val INTERSTITIAL_STRING_PREFERENCE_NOT_SELECTED : String = "<interstitial string preference not selected>"

    /**
     * Returns the interstitial string for the selected placement of the app.
     */
    @JvmStatic fun getInterstitialString(context : Context) : String {
        val selectedPlacement = getInterstitialStringByKey(context,context.getString(R.string.selected_placement) ?: "")
        return if (selectedPlacement == "NO_PLACEMENT") "" else selectedPlacement
    }

    /**
     * Returns the interstitial string for the given placement key of the app.
     */
    @JvmStatic
    fun getInterstitialStringByKey(context: Context, key: String) : String {

        var aPref = PreferenceManager.getDefaultSharedPreferences(context)

        // When the key is the selector, aVal is first a slot key name and is then replaced by that
        // slot's stored value. If the selector was never set, the sentinel itself is used as the
        // lookup key. The value is returned only if InterstitialHelper accepts it; otherwise the
        // result is "".
        var aVal = aPref.getString(key, INTERSTITIAL_STRING_PREFERENCE_NOT_READ)

        if (key == context.getString(R.string.selected_placement))
            aVal = aPref.getString(aVal,"")

        return when(InterstitialHelper.isValidInterstitial(aVal!!)) {
            true -> aVal
            false -> ""
        }
    }

    @JvmStatic fun getPortalUrl(context : Context) : String {
        return getPortalUrlByKey(context,context.getString(R.string.key_pref_portal_url) ?: "")
    }

    @JvmStatic fun getPortalUrlByKey(context : Context,key :String) : String {

        var aPrefUrl = PreferenceManager.getDefaultSharedPreferences(context)
        var aVal = aPrefUrl.getString(key, PORTAL_URL_PREFERENCE_NOT_READ)

        if ( key == context.getString(R.string.key_pref_portal_url) )
            aVal = aPrefUrl.getString(aVal,"")

        // Blank or missing values become the not-read sentinel. Any other value without a trailing
        // slash gets one, so "abc" is returned as "abc/".
        if (aVal != null && aVal.trim { it <= ' ' }.isNotEmpty()) {
            if (aVal.last() != '/' && aVal != PORTAL_URL_PREFERENCE_NOT_READ) {
                aVal += "/"
            }
        } else {
            aVal = PORTAL_URL_PREFERENCE_NOT_READ
        }

        return aVal
    }


    @JvmStatic fun setInterstitialPlacementString(context: Context,placement:String?) {
        val aSharedPref = PreferenceManager.getDefaultSharedPreferences(context)

        // Null or blank placements are stored as the not-read sentinel. The selector is always
        // pointed at the first placement slot, so each call overwrites that slot.
        var aVal = placement ?: INTERSTITIAL_STRING_PREFERENCE_NOT_READ
        if (aVal.trim { it <= ' ' }.isEmpty())
            aVal = INTERSTITIAL_STRING_PREFERENCE_NOT_READ

        InterstitialHelper.isValidInterstitial(aVal)
        aSharedPref.edit()
            .putString(context.getString(R.string.selected_placement), context.getString(R.string.placement_1))
            .putString(context.getString(R.string.placement_1),aVal)
            .apply()
    }

    fun setPortalUrl(context: Context, url : String?) {
        val aSharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        // Normalised like getPortalUrlByKey, so stored URLs end with a slash unless they are the
        // sentinel.
        var aVal = url ?: PORTAL_URL_PREFERENCE_NOT_READ
        if (aVal.trim { it <= ' ' }.isEmpty())
            aVal = PORTAL_URL_PREFERENCE_NOT_READ
        if (!aVal.isNullOrEmpty()) {
            if (aVal[aVal.length-1] != '/' && aVal != PORTAL_URL_PREFERENCE_NOT_READ) {
                aVal+="/"
            }
        }

        aSharedPref.edit()
            .putString(context.getString(R.string.key_pref_portal_url), context.getString(R.string.key_pref_portal_url_1))
            .putString(context.getString(R.string.key_pref_portal_url_1),aVal)
            .apply()
    }
}
