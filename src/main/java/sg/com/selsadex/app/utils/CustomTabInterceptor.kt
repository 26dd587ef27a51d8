package sg.com.selsadex.app.utils

import android.content.Context

/**
 * interceptor to format and modify the url loaded in custom tab
 */
interface CustomTabInterceptor {
    /**
     * Modifies url
     * @param context
     * @return modified url
     */
    fun interceptUrl(context: Context, url:String):String
}
