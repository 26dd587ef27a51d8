package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sg.com.selsadex.appbt.utils.isNetworkAvailable
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.model.cablecar.NeuronApiKey
import timber.log.Timber

/**
 * The Neuron (cable car) API key, from the same "neuron_api_key" object as its base URL, looked up
 * in the same order as GetCableCarBaseUrlUseCaseImpl; null when no copy holds it.
 */
class GetCableCarApiKeyUseCaseImpl(
    val context: Context,
    val realtimeRemoteConfigProvider: RealtimeRemoteConfigProvider
) : GetApiKeyUseCase {

    private val mutex = Mutex()

    override suspend fun execute(): String? {
        Timber.d("1. Realtime from Provider")
        realtimeRemoteConfigProvider.getObject("neuron_api_key", NeuronApiKey::class.java)
            ?.let { return it.resolveKey() }

        Timber.d("2a. Local cache of Firebase Realtime DB")
        realtimeRemoteConfigProvider.getObjectOnLocal("neuron_api_key", NeuronApiKey::class.java)
            ?.let { return it.resolveKey() }

        val networkAvailable = context.isNetworkAvailable()
        if (networkAvailable) {
            mutex.withLock {
                Timber.d("2b. Local cache of Firebase Realtime DB")
                realtimeRemoteConfigProvider.getObjectOnLocal("neuron_api_key", NeuronApiKey::class.java)
                    ?.let { return it.resolveKey() }

                Timber.d("3. Server of Firebase Realtime DB")
                realtimeRemoteConfigProvider.getObjectOnServerThenLocal("neuron_api_key", NeuronApiKey::class.java)
                    ?.let { return it.resolveKey() }
            }
        }

        FirebaseCrashlytics.getInstance().recordException(
            Exception("GetCableCarApiKeyUseCaseImpl - Can't get Api Key from Firebase Realtime DB${if (networkAvailable) " with Internet connection" else " without Internet connection"}")
        )
        return null
    }
}
