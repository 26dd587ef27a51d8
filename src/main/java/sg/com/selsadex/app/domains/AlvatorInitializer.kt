/*
 * Configures Alvator once Firebase Remote Config is ready: initialize fetches and activates the
 * config, passes it to the RemoteConfigProvider, then launches a coroutine on its own scope. That
 * coroutine reads the host URL and API key and hands both, with the scope, to
 * Alvator.updateConfig. The neuronConfigured flag makes later initialize calls return early once
 * both values were found.
 */
package sg.com.selsadex.app.domains

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.interceptors.GetCableCarBaseUrlUseCase
import sg.com.selsadex.platform.android.alvator.Alvator
import timber.log.Timber

class AlvatorInitializer(dispatcher: CoroutineDispatcher = Dispatchers.IO) : KoinComponent {

    private val cableCarBaseUrlLazy = inject<GetCableCarBaseUrlUseCase>()

    private val apiKeyLazy = inject<GetApiKeyUseCase>(qualifier = named("neuron"))

    private val alvatorLazy = inject<Alvator>()

    private val remoteConfigProviderLazy = inject<RemoteConfigProvider>()

    private val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception)
        }
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later launches still run,
     * and uncaught errors only reach the logging handler above.
     */
    private val scope = CoroutineScope(SupervisorJob() + exceptionHandler + dispatcher)

    private var neuronConfigured = false

    private suspend fun initializeAndConfigureNeuron(alvator: Alvator) {
        // A null or blank URL logs and returns before the flag is set, so the next initialize call
        // repeats the whole sequence.
        val hostUrl = cableCarBaseUrlLazy.value.execute()?.takeIf { it.isNotBlank() } ?: run {
            Timber.e("Failed to fetch host url for Neuron.")
            return
        }
        Timber.d("CableCar hostUrl: $hostUrl")
        val apiKey = apiKeyLazy.value.execute()?.takeIf { it.isNotBlank() } ?: run {
            Timber.e("Failed to fetch api key for Neuron.")
            return
        }
        Timber.d("CableCar apiKey fetched.")
        // The flag is set before updateConfig, so a null result from it still counts as configured
        // and is not retried.
        neuronConfigured = true
        alvator.updateConfig {
            setApiKey(apiKey = apiKey)
            setUrl(url = hostUrl)
            coroutineScope = scope
        } ?: run {
            Timber.e("Failed to fetch api key for Neuron.")
        }
    }

    fun initialize() {
        if (neuronConfigured) return

        Firebase.remoteConfig.fetchAndActivate()
            .addOnSuccessListener {
                remoteConfigProviderLazy.value.apply { initialize(config = Firebase.remoteConfig) }

                scope.launch { initializeAndConfigureNeuron(alvatorLazy.value) }
            }
            .addOnFailureListener {
                // On failure the flag stays false, so calling initialize again repeats the fetch.
                Timber.e("Failed to initialize Neuron with Remote Config.")
            }
    }
}
