/*
 * Resolves the API key by trying sources in order and returning the first value that is not null
 * or blank. It tries the provider's getString, then its local cache, and, only when the device
 * reports a network, a server read. Failing all of those, it returns the publication's key from
 * ProductConfig. The server read runs under a mutex owned by this instance, and the cache is read
 * again inside the lock so a caller that waited can reuse a key fetched meanwhile. Falling through
 * to ProductConfig is reported to Crashlytics along with the network state.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.apikey

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.utils.isNetworkAvailable
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.util.getApiKey

import timber.log.Timber

class GetApiKeyUseCaseImpl(
    val context: Context,
    val realtimeRemoteConfigProvider: RealtimeRemoteConfigProvider
) : GetApiKeyUseCase {

    /**
     * One lock per instance: coroutines calling execute on the same object take turns at the
     * server read, while separate instances do not block each other.
     */
    private val mutex = Mutex()

    override suspend fun execute(): String {
        Timber.d("1. Realtime from Provider")
        var apiKey = realtimeRemoteConfigProvider.getString("api_key")
        // isNullOrBlank rejects null, "" and whitespace such as "  ", so the !! below cannot
        // throw.
        if (apiKey.isNullOrBlank().not()) {
            return apiKey!!
        }

        Timber.d("2a. Local cache of Firebase Realtime DB")
        apiKey = realtimeRemoteConfigProvider.getStringOnLocal("api_key")
        if (apiKey.isNullOrBlank().not()) {
            return apiKey!!
        }

        // Read once and used twice: it decides whether the server is tried and which suffix the
        // Crashlytics message gets.
        val isNetworkAvailable = context.isNetworkAvailable()
        if (isNetworkAvailable) {
            // withLock is inline, so a return inside leaves execute itself, and the lock is
            // released on that return or on an exception.
            mutex.withLock {
                // Check the local cache again: a concurrent call may have fetched the key meanwhile
                Timber.d("2b. Local cache of Firebase Realtime DB")
                apiKey = realtimeRemoteConfigProvider.getStringOnLocal("api_key")
                if (apiKey.isNullOrBlank().not()) {
                    return apiKey!!
                }

                Timber.d("3. Server of Firebase Realtime DB")
                apiKey = realtimeRemoteConfigProvider.getStringOnServerThenLocal("api_key")
                if (apiKey.isNullOrBlank().not()) {
                    return apiKey!!
                }
            }
        }
        Timber.d("4. Hard code apiKey. (5. Empty string .Can't get Api Key from Firebase Realtime DB)")
        // Recorded, not thrown. For example, offline with an empty cache comes straight here after
        // the two reads.
        FirebaseCrashlytics.getInstance()
            .recordException(
                Exception(
                    "GetApiKeyUseCaseImpl - Can't get Api Key from Firebase Realtime DB" +
                            if (isNetworkAvailable) " with Internet connection" else " without Internet connection"
                )
            )
        return ProductConfig.publicationConfig.publication.getApiKey()
    }
}
