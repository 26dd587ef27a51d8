/*
 * Wraps the Huawei advertising-id lookup as a suspend call that returns the id as a string.
 */
package sg.com.selsadex.app.views.aaid

import android.content.Context
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RetrieveHuaweiAdsIdUseCase {

    // Resumes with an empty id when ad tracking is limited or the lookup fails
    suspend fun getHuaweiAdsId(context: Context?): String = suspendCoroutine { continuation ->
        runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }
            .onSuccess { adsIdInfo ->
                if (adsIdInfo.isLimitAdTrackingEnabled) {
                    continuation.resume("")
                } else {
                    continuation.resume(adsIdInfo.id)
                }
            }
            .onFailure {
                continuation.resume("")
            }
    }
}
