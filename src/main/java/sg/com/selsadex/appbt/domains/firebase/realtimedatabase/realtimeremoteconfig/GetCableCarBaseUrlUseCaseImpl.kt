/*
 * Resolves the cable car base URL by trying sources in a fixed order and returning the first
 * NeuronApiKey found, turned into a URL by resolveUrl. The order is the provider's getObject, then
 * its local cache, then, only with a network connection, a second local check and
 * getObjectOnServerThenLocal under a mutex. If nothing is found, the failure is recorded in
 * Crashlytics and the default URL is returned.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sg.com.selsadex.appbt.utils.isNetworkAvailable
import sg.com.selsadex.network.interceptors.GetCableCarBaseUrlUseCase
import sg.com.selsadex.network.model.cablecar.NeuronApiKey
import timber.log.Timber

/**
 * Returned only when every lookup yields null or there is no network.
 */
const val DEFAULT_CABLE_CAR_URL = "https://gateway.example/"

class GetCableCarBaseUrlUseCaseImpl(
    val context: Context,
    val realtimeRemoteConfigProvider: RealtimeRemoteConfigProvider
): GetCableCarBaseUrlUseCase {

    /**
     * Belongs to this instance, so it serialises only the callers that share this object.
     */
    private val mutex = Mutex()

    override suspend fun execute(): String {
        Timber.d("1. Realtime from Provider")
        realtimeRemoteConfigProvider.getObject("neuron_api_key", NeuronApiKey::class.java)
            ?.let {
                return it.resolveUrl()
            }

        Timber.d("2a. Local cache of Firebase Realtime DB")
        realtimeRemoteConfigProvider.getObjectOnLocal("neuron_api_key", NeuronApiKey::class.java)
            ?.let {
                return it.resolveUrl()
            }

        val networkAvailable = context.isNetworkAvailable()
        if (networkAvailable) {
            // Only one caller at a time falls through to the slower local/server lookups
            mutex.withLock {
                // A caller that waited for the lock checks the cache again first, so a value that
                // reached the local cache meanwhile is used before the server lookup runs.
                Timber.d("2b. Local cache of Firebase Realtime DB")
                realtimeRemoteConfigProvider.getObjectOnLocal(
                    "neuron_api_key",
                    NeuronApiKey::class.java
                )?.let {
                    // This return leaves execute from inside withLock, and the lock is released on
                    // the way out.
                    return it.resolveUrl()
                }

                Timber.d("3. Server of Firebase Realtime DB")
                realtimeRemoteConfigProvider.getObjectOnServerThenLocal(
                    "neuron_api_key",
                    NeuronApiKey::class.java
                )?.let {
                    return it.resolveUrl()
                }
            }
        }

        Timber.d("4. Hard code apiKey. (5. Empty string .Can't get Api Key from Firebase Realtime DB)")
        // The message records whether a network connection was available, which separates the
        // offline case from a failed online lookup.
        FirebaseCrashlytics.getInstance().recordException(
            Exception("GetCableCarBaseUrlUseCaseImpl - Can't get base url from Firebase Realtime DB${if(networkAvailable) " with Internet connection" else " without Internet connection"}")
        )
        return DEFAULT_CABLE_CAR_URL
    }
}
