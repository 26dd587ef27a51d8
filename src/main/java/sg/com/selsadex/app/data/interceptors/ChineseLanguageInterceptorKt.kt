/*
 * Turns a possibly null RequestBody into its UTF-8 text, or an empty string for null.
 */
@file:JvmName("ChineseLanguageInterceptorKt")

package sg.com.selsadex.app.data.interceptors

import okhttp3.RequestBody
import okio.Buffer

fun RequestBody?.bodyToString(): String {
    if (this == null) {
        return ""
    }
    val buffer = Buffer()
    writeTo(buffer)
    return buffer.readUtf8()
}
