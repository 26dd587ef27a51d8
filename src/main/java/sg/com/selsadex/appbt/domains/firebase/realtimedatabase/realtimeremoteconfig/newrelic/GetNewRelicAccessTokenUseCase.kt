/*
 * Resolves the New Relic access token from the "new_relic_access_token" entry, returning the first
 * value that is neither null nor blank. The sources, in order, are the provider's getString, its
 * local cache, and, only when a network is reported, a server read guarded by this instance's
 * mutex. If all of them fail, a fixed string is returned and the miss is logged to Crashlytics
 * with the network state. The cache is read a second time inside the lock so a coroutine that
 * waited does not repeat a fetch another one finished.
 */
package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.newrelic

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.utils.isNetworkAvailable

import timber.log.Timber

class GetNewRelicAccessTokenUseCase(
    val context: Context,
    val realtimeRemoteConfigProvider: RealtimeRemoteConfigProvider
) {

    /**
     * Serializes the cache recheck and server read across concurrent execute calls on this same
     * instance only.
     */
    private val mutex = Mutex()

    suspend fun execute(): String {
        Timber.d("1. Realtime from Provider")
        var newRelicAccessToken = realtimeRemoteConfigProvider.getString("new_relic_access_token")
        // Null, empty and whitespace-only values all fall through to the next source.
        if (newRelicAccessToken.isNullOrBlank().not()) {
            return newRelicAccessToken!!
        }

        Timber.d("2a. Local cache of Firebase Realtime DB")
        newRelicAccessToken = realtimeRemoteConfigProvider.getStringOnLocal("new_relic_access_token")
        if (newRelicAccessToken.isNullOrBlank().not()) {
            return newRelicAccessToken!!
        }

        val isNetworkAvailable = context.isNetworkAvailable()
        if (isNetworkAvailable) {
            // Returns inside this inline block exit execute and release the lock; a thrown
            // exception also releases it and propagates out of execute.
            mutex.withLock {
                // Check the local cache again: a concurrent call may have fetched the token meanwhile
                Timber.d("2b. Local cache of Firebase Realtime DB")
                newRelicAccessToken = realtimeRemoteConfigProvider.getStringOnLocal("new_relic_access_token")
                if (newRelicAccessToken.isNullOrBlank().not()) {
                    return newRelicAccessToken!!
                }

                Timber.d("3. Server of Firebase Realtime DB")
                // Tried only after the locked cache recheck comes back null or blank.
                newRelicAccessToken = realtimeRemoteConfigProvider.getStringOnServerThenLocal("new_relic_access_token")
                if (newRelicAccessToken.isNullOrBlank().not()) {
                    return newRelicAccessToken!!
                }
            }
        }
        Timber.d("4. Hard code")
        FirebaseCrashlytics.getInstance()
            .recordException(
                Exception(
                    "GetNewRelicAccessTokenUseCase - Can't get Api Key from Firebase Realtime DB" +
                            if (isNetworkAvailable) " with Internet connection" else " without Internet connection"
                )
            )
        // Reached after every failed source, or when offline after both cache reads miss.
        return "YOUR_NEW_RELIC_APPLICATION_TOKEN"
    }
}
