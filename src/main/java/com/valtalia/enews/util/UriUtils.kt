package com.valtalia.enews.util

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.util.Base64

import com.valtalia.lib.enews.R
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.nio.charset.StandardCharsets

import org.json.JSONException
import org.json.JSONObject

/**
 * Utility methods handling CC Portal URIs
 */
class UriUtils (
    val context : Context,
    val portalUri : Uri
) {
    /**
     * Returns the navigable OAuth2 callback url from the given url with the 'code' and 'state' parameters.
     */
    fun getOAuth2Callback(uri : Uri) : Uri? {

        // Retrieve code as a QueryParameter from uri
        val aCode = uri.getQueryParameter("code")
        // A missing code or state is logged and yields null.
        if (aCode == null) {
            LogInstrumentation.e("UriUtils", "getOAuth2Callback: Failed to get code query param:$uri")
            return null
        }
        // Retrieve state as a QueryParameter from uri
        val aState = uri.getQueryParameter("state")
        if (aState == null) {
            LogInstrumentation.e("UriUtils", "getOAuth2Callback: Failed to get state query param:$uri")
            return null
        }
        // Decode aState (Base64) and retrieve the callback from its JSON content
        val aCallback : String?
        try {
            // A state that is not valid Base64 throws
            // IllegalArgumentException, which is logged and yields null.
            val aStrToDecode = Base64.decode( aState, Base64.DEFAULT )
            val aJsonObject : JSONObject = JSONObject( String(aStrToDecode, StandardCharsets.UTF_8) )
            // The decoded state must be a JSON object with a string "callback"; a missing key
            // throws JSONException.
            aCallback = aJsonObject.getString("callback")
        } catch ( e : JSONException ) {
            LogInstrumentation.e("UriUtils", "getOAuth2Callback:$uri",e)
            return null
        } catch ( e : IllegalArgumentException ) {
            LogInstrumentation.e("UriUtils", "getOAuth2Callback:$uri",e)
            return null
        }

        if (aCallback == null) {
            LogInstrumentation.e("UriUtils", "getOAuth2Callback: Failed to get callback:$uri")
            return null
        }

        // The original state and code are appended to the callback, so the callback page receives
        // both unchanged.
        val aNavigationUri  = Uri
            .parse(aCallback)
            .buildUpon()
            .appendQueryParameter("state", aState)
            .appendQueryParameter("code",aCode)
            .build()

        // Accepted only on the portal host, under the portal path, and ending in oauth2callback.
        // Otherwise a dialog names both hosts and null is returned.
        return when {
            ( isPortalNavigation(aNavigationUri) && isOAuth2Callback(aNavigationUri) ) -> aNavigationUri
            else -> {
                AlertDialog.Builder(context)
                    .setTitle(R.string.invalid_oauth_callback_title)
                    .setMessage(context.getString(R.string.invalid_oauth_callback_message, portalUri.host, aNavigationUri.host))
                    .setPositiveButton(R.string.download_failed_ok) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
                return null
            }
        }
    }

    /**
     * Tests whether the given uri corresponds to an OAuth2 callback navigation.
     */
    fun isOAuth2Callback( uri : Uri? ) : Boolean {
        // Compares only the last path segment, so any path ending in /oauth2callback matches.
        return ( uri != null ) && ( "oauth2callback" == uri.lastPathSegment )
    }

    /**
     * Tests if the URI of the link is inside the Portal or not
     */
    fun isPortalNavigation( uri : Uri ) : Boolean {
        // The host match ignores case. The path test is a plain string prefix, so portal path
        // "/news" also accepts "/newsletter". A null path on either Uri throws.
        return ( uri.host.equals ( portalUri.host , true ) ) &&
               ( uri.path!!.startsWith ( portalUri.path!! ) )
    }

    companion object

}
