/*
 * Sets each request's User-Agent to the app version plus device type, Android SDK level and device
 * model, replacing any existing value.
 */
package sg.com.selsadex.app.data.interceptors

import android.content.Context
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine

class InsertUserAgentInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val deviceType = if (Utils.isTablet()) "tablet" else "phone"
        val version = Utils.getAppVersionName(context)
        // The raw multi-line template goes through singleLine. For example, a tablet on SDK 34
        // gets the version followed by (tablet; Android 34; model).
        builder.header(
            "User-Agent", """
            $version 
            ($deviceType; Android ${Build.VERSION.SDK_INT}; ${Build.MODEL})
            """.singleLine()
        )
        return chain.proceed(builder.build())
    }
}
