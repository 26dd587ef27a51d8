/*
 * Base URL, API key, OkHttp interceptors and an optional OkHttp cache, all mutable with empty
 * defaults.
 */
package sg.com.selsadex.platform.android.epaper.data

import okhttp3.Cache
import okhttp3.Interceptor

data class PaperBoyConfig(
    var baseUrl: String = "",
    var apiKey: String = "",
    var interceptors: List<Interceptor> = emptyList(),
    var cache: Cache? = null,
)
