/*
 * Sends analytics events to a remote API as neurons, one at a time, in coroutines on an IO scope.
 * send drops events that are not allowed, and also drops them while the provider has no neuron id.
 * Otherwise it launches a coroutine that holds the mutex for the whole send. Under that lock it
 * obtains a session token through initSession if none is held, renews pageViewId on LOAD, adds
 * metadata, builds the neuron with makeNeuron and sends it. The token and pageViewId are shared
 * state that is changed only under the mutex.
 */
package sg.com.selsadex.network.cablecar.impl

import android.os.Bundle
import java.util.UUID
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sg.com.selsadex.bigbrother.core.data.AnalyticsData
import sg.com.selsadex.network.cablecar.CableCar
import sg.com.selsadex.network.cablecar.CableCarApi
import sg.com.selsadex.network.cablecar.NeuronEvent
import sg.com.selsadex.network.cablecar.NeuronMeta
import sg.com.selsadex.network.cablecar.NeuronUtils
import sg.com.selsadex.network.cablecar.usecase.NeuronDataProvider
import sg.com.selsadex.network.model.cablecar.Neuron
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import timber.log.Timber

class CableCarImpl(
    private val api: CableCarApi,
    private val neuronDataProvider: NeuronDataProvider,
    private val clock: Clock,
    private val additionalMeta: List<Pair<NeuronMeta, String>>? = null,
    private val onError: ((Throwable) -> Unit)? = null,
) : CableCar {
    /**
     * An empty value means there is no session yet. Any non-null token returned by a send replaces
     * it.
     */
    internal var neuronToken: String = ""
        private set

    /**
     * This stays empty until the first LOAD event, so any earlier events carry an empty page view
     * id.
     */
    internal var pageViewId: String = ""
        private set

    internal val job: CompletableJob = SupervisorJob()
    /**
     * The SupervisorJob keeps one failed coroutine from cancelling later sends. Exceptions from
     * initSession are not caught in send, so they reach this handler and onError.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job + CoroutineExceptionHandler { _, exception ->
        onError?.invoke(exception)
        Timber.e(exception, "Failed to dispatch coroutine")
    })
    /**
     * Without the lock, two concurrent first sends could each start a session and overwrite each
     * other's token.
     */
    private val mutex = Mutex()

    override fun send(neuronEvent: NeuronEvent, analyticsData: AnalyticsData) {
        if(!NeuronUtils.isAllowedEvent(neuronEvent)){
            return
        }

        if(neuronDataProvider.neuronId.isEmpty()){
            Timber.d("SUID (AAID) not available at this moment, not sending neuron")
            return
        }

        // send returns before any network work happens.
        scope.launch {
            mutex.withLock {
                if (neuronToken.isEmpty()) {
                    initSession()

                    // If session init fails and no token is available, return early
                    if (neuronToken.isEmpty()) {
                        Timber.e("Failed to initialize session for a neuron token")
                        // withLock releases the mutex on this early return, and the event is
                        // dropped.
                        return@launch
                    }
                }

                // Generate a new pageViewId whenever a new load event occurs
                if (neuronEvent == NeuronEvent.LOAD) {
                    pageViewId = UUID.randomUUID().toString()
                    Timber.d("Generating new pageViewId: $pageViewId")
                }

                var data = analyticsData.toNeuronBundle()
                // These keys are written after the analytics data, so they overwrite any
                // same-named keys from it. The additionalMeta entries are written last and
                // overwrite both.
                data.putString(NeuronMeta.PAGE_VIEW_ID.value, pageViewId)
                data.putString(NeuronMeta.PLATFORM.value, PLATFORM_NAME)
                additionalMeta?.forEach {
                    data.putString(it.first.value, it.second)
                }
                val neuron = makeNeuron(data, neuronEvent)
                try {
                    Timber.d("Sending neuron: $neuron")
                    // A null response or a null token leaves the current token unchanged. Send
                    // failures are only logged, not retried.
                    api.send(neuron)?.token?.let {
                        neuronToken = it
                        Timber.d("Saving new token: $neuronToken")
                    }

                } catch (e: Exception) {
                    Timber.e(e, "Failed to send neuron with token: {$neuronToken}")
                }
            }
        }
    }

    private suspend fun initSession() {
        val neuron = NeuronUtils.makeInitSessionEvent(
            neuronDataProvider = neuronDataProvider,
            clock = clock,
        )

        api.send(neuron)?.token?.let {
            neuronToken = it
            Timber.d("Saving new token: $neuronToken")
        }
    }

    /**
     * The neuron is stamped with the id, publication and token held at build time. If this send
     * returns a new token, it applies only to later neurons.
     */
    private fun makeNeuron(bundle: Bundle, event: NeuronEvent): Neuron {
        val (header, body) = NeuronUtils.build(bundle)
        val neuron = NeuronUtils.makeEvent(
            neuronEvent = event,
            clock = clock,
            dataBundle = header,
            metaBundle = body,
        )
        return neuron.copy(
            neuronId = neuronDataProvider.neuronId,
            publication = neuronDataProvider.publication,
            token = neuronToken,
        )
    }

    companion object{
        const val PLATFORM_NAME = "Android"
    }
}
