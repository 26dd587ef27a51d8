/*
 * Reads the Huawei advertising ID, and turns limited ad tracking or any thrown error into an empty
 * string.
 */
package sg.com.selsadex.appbt.views.aaid

import android.content.Context

import com.huawei.hms.ads.identifier.AdvertisingIdClient

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RetrieveHuaweiAdsIdUseCase {
    /**
     * The lookup runs synchronously inside suspendCoroutine, and exactly one of the success or
     * failure branches resumes the continuation.
     */
    suspend fun getHuaweiAdsId(context: Context?): String = suspendCoroutine { continuation ->
        val result = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }
        result.onSuccess {
            if (it.isLimitAdTrackingEnabled()) {
                continuation.resume("")
            } else {
                continuation.resume(it.id)
            }
        }
        result.onFailure { continuation.resume("") }
    }
}
