/*
 * Keeps the device's advertising id in shared preferences under one key. updateAdsId picks Google
 * Play Services or the Huawei use case on the IO dispatcher and routes each outcome through
 * saveAdsIdValue, which skips unchanged values. getAdsIdValue reads the id back, defaulting to "".
 */
package sg.com.selsadex.app.views.aaid

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.app.utils.get
import sg.com.selsadex.app.utils.set

class RetrieveAdsIdUseCase(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : KoinComponent {
    /**
     * Koin's inject is lazy, so this is only resolved when the Huawei branch runs.
     */
    private val huaweiAdsIdUseCase: RetrieveHuaweiAdsIdUseCase by inject()

    fun getAdsIdValue(): String =
        sharedPreferences["play_services_adsid_key", ""]

    fun saveAdsIdValue(id: String) {
        // Comparing first avoids a preferences write when the stored id already matches.
        if (id != getAdsIdValue()) {
            sharedPreferences.set("play_services_adsid_key", id)
        }
    }

    // Uses Google Play Services when available, otherwise falls back to Huawei's ads id
    suspend fun updateAdsId() {
        // The identifier lookups are blocking calls, so they run off the caller's thread.
        withContext(ioDispatcher) {
            if (Utils.isGooglePlayServicesAvailable()) {
                runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context) }
                    .onSuccess { adsIdInfo ->
                        if (adsIdInfo.isLimitAdTrackingEnabled) {
                            saveAdsIdValue(id = "")
                        } else {
                            // A null id leaves the stored value untouched.
                            adsIdInfo.id?.let { saveAdsIdValue(id = it) }
                        }
                    }
                    .onFailure {
                        saveAdsIdValue(id = "")
                    }
            } else {
                val adsId = huaweiAdsIdUseCase.getHuaweiAdsId(context)
                saveAdsIdValue(id = adsId)
            }
        }
    }
}
