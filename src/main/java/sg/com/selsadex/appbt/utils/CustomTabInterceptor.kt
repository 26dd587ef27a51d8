/*
 * Contract for rewriting a URL before it opens in a custom tab.
 */
package sg.com.selsadex.appbt.utils

import android.content.Context

interface CustomTabInterceptor {

    fun interceptUrl(context: Context, url: String): String
}
