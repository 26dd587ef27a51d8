/*
 * Fetches the device advertising ID and caches it in shared preferences. It uses Google Play
 * Services when they are available and a Huawei client otherwise. updateAdsId does the lookup on
 * the IO dispatcher and hands every outcome to saveAdsIdValue. saveAdsIdValue compares the new id
 * with the stored one from getAdsIdValue before writing.
 */
package sg.com.selsadex.appbt.views.aaid

import android.content.Context
import android.content.SharedPreferences

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.appbt.utils.Utils
import sg.com.selsadex.appbt.utils.set

class RetrieveAdsIdUseCase(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : KoinComponent {

    /**
     * Injected lazily, so the Huawei use case is resolved only on the first value access in the
     * non-Play branch.
     */
    private val huaweiAdsIdUseCase: Lazy<RetrieveHuaweiAdsIdUseCase> =
        inject()

    /**
     * The when subject is String::class, so the String branch runs: it reads the stored string,
     * with an empty default, and casts it to String.
     */
    fun getAdsIdValue(): String = (when (String::class) {
        String::class -> sharedPreferences.getString("play_services_adsid_key", "")
        Int::class -> sharedPreferences.getInt("play_services_adsid_key", -1)
        Boolean::class -> sharedPreferences.getBoolean("play_services_adsid_key", false)
        Float::class -> sharedPreferences.getFloat("play_services_adsid_key", -1f)
        Long::class -> sharedPreferences.getLong("play_services_adsid_key", -1L)
        else -> throw UnsupportedOperationException("Not yet implemented")
    } as String)

    fun saveAdsIdValue(id: String) {
        val adsId = getAdsIdValue()
        // Skips the write when the new id equals the stored one.
        if (id != adsId) sharedPreferences.set("play_services_adsid_key", id)
    }

    suspend fun updateAdsId() {
        withContext(ioDispatcher) {
            with(context) {
                if (Utils.isGooglePlayServicesAvailable()) {
                    // runCatching turns any exception from the lookup into a failed Result instead
                    // of ending the coroutine.
                    val result = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(this@with) }
                    if (result.isSuccess) {
                        result.getOrThrow().also {
                            // When ad tracking is limited, an empty id is stored in place of the
                            // real one.
                            if (it.isLimitAdTrackingEnabled) {
                                saveAdsIdValue("")
                            } else {
                                // A null id leaves the stored value unchanged.
                                it.id?.let { id -> saveAdsIdValue(id) }
                            }
                        }
                    }
                    if (result.isFailure) {
                        // A failed lookup also stores an empty id, which replaces any earlier id.
                        saveAdsIdValue("")
                    }
                } else {
                    // Runs in the same IO context and returns an empty id on limited tracking or
                    // on error.
                    val adsId = huaweiAdsIdUseCase.value.getHuaweiAdsId(context = context)
                    saveAdsIdValue(adsId)
                }
            }
        }
    }
}
