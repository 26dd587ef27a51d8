/*
 * Rewrites custom tab URLs that carry the appendAppInfo=true marker. It removes the marker and
 * appends region, app version, platform and app store link query parameters. URLs without the
 * marker are returned unchanged.
 */
package sg.com.selsadex.appbt.utils

import android.content.Context
import android.net.Uri
import sg.com.selsadex.appbt.R

class CustomTabInterceptorImpl : CustomTabInterceptor {

    override fun interceptUrl(
        context: Context,
        url: String
    ): String {
        var updatedUrl = url
        if (updatedUrl.contains("appendAppInfo=true")) {

            // Every occurrence of the marker is removed by plain text replacement before parsing,
            // so the new parameters are added to a URL that no longer holds it.
            val uriSb = Uri
                .parse(url.replace("appendAppInfo=true", ""))
                .buildUpon()
                .appendQueryParameter(PARAM_REGION, "sg")
            // Keep only the major.minor.patch part of the version name when present
            val appVersionName = context?.let {
                // For example, "5.2.1-beta" becomes "5.2.1", while "5.2" has no three-part prefix
                // and is sent unchanged.
                val versionName = it.packageManager.getPackageInfo(it.packageName, 0).versionName
                "^(\\d+\\.\\d+\\.\\d+)".toRegex().find(versionName)?.value ?: versionName
            } ?: "App version not found"

            uriSb
                .appendQueryParameter(PARAM_APP_VERSION, appVersionName)
                .appendQueryParameter(PARAM_PLATFORM, if (Utils.isTablet()) "AndroidTablet" else "Android")
                .appendQueryParameter(
                    PARAM_APP_STORE_LINK,
                    context.resources.getString(R.string.app_store_link)
                )

            updatedUrl = uriSb.build().toString()
        }

        return updatedUrl
    }

    companion object {
        const val PARAM_REGION = "region"
        const val PARAM_APP_VERSION = "appVersion"
        const val PARAM_PLATFORM = "platform"
        const val PARAM_APP_STORE_LINK = "appStoreLink"
    }
}
