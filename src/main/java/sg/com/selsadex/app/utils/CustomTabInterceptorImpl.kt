package sg.com.selsadex.app.utils

import android.content.Context
import android.net.Uri
import sg.com.selsadex.app.R as AppResources
import sg.com.selsadex.appbt.utils.Utils

class CustomTabInterceptorImpl : CustomTabInterceptor {
    companion object {
        const val PARAM_APP_VERSION = "appVersion"
        const val PARAM_APP_STORE_LINK = "appStoreLink"
        const val PARAM_PLATFORM = "platform"
        const val PARAM_REGION = "region"
    }
    /**
     *  Appended queries from the query.
     *  appendAppInfo=true -> Append App info in query. **this is the only query needed.**
     *  @return modified url
     */
    override fun interceptUrl(context: Context, url: String): String = if (url.contains("appendAppInfo=true")) {
        // The marker text is removed wherever it appears, then region, version, platform and store
        // link are appended as query parameters.
        Uri.parse(url.replace("appendAppInfo=true", "")).buildUpon()
            .appendQueryParameter(PARAM_REGION, "sg")
            .appendQueryParameter(PARAM_APP_VERSION,
                context.run {
                    // "1.2.3-beta" is sent as "1.2.3", and "1.2" stays whole; a missing version
                    // name sends a fixed placeholder.
                    packageManager.getPackageInfo(packageName, 0).versionName?.let { version ->
                        // keep only the leading major.minor.patch part, else the full version name
                        Regex("^(\\d+\\.\\d+\\.\\d+)").find(version)?.value ?: version
                    } ?: "App version not found"
                })
            .appendQueryParameter(PARAM_PLATFORM,
                if (Utils.isTablet()) "AndroidTablet" else "Android")
            .appendQueryParameter(PARAM_APP_STORE_LINK,
                context.getString(AppResources.string.app_store_link)).build().toString()
    } else url
}
