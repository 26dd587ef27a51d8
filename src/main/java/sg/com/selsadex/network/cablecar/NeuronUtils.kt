/*
 * Builds Neuron payloads. build splits a Bundle into event data and NeuronMeta entries. makeEvent
 * wraps those two halves, with a fresh UUID, the event type and a formatted timestamp, into a
 * Neuron holding one event. makeInitSessionEvent builds the session-start event with empty data,
 * plus the id and publication from the provider. isAllowedEvent limits events to a fixed set of
 * four.
 */
package sg.com.selsadex.network.cablecar

import android.os.Bundle
import java.util.UUID
import sg.com.selsadex.network.cablecar.usecase.NeuronDataProvider
import sg.com.selsadex.network.model.cablecar.Neuron
import sg.com.selsadex.platform.android.commonutil.datetime.FormatPattern
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import sg.com.selsadex.platform.android.commonutil.datetime.format

object NeuronUtils {
    /**
     * INIT_SESSION is not in this set, so isAllowedEvent returns false for it.
     */
    private val allowedEvents: Set<NeuronEvent> =
        setOf(
            NeuronEvent.LOAD,
            NeuronEvent.CLICK,
            NeuronEvent.SCROLL_DEPTH,
            NeuronEvent.UNLOAD
        )

    // Splits the bundle into the event data and the NeuronMeta entries
    fun build(bundle: Bundle): Pair<Bundle, Bundle> {
        // Copying keeps the removals below from changing the caller's bundle.
        val dataBundle = Bundle(bundle)
        val metaBundle = Bundle()
        // Only String values are moved, because getString returns null for absent or non-string
        // keys, which therefore stay in data; e.g. {a:"1", meta key:"x"} becomes data {a:"1"} and
        // meta {meta key:"x"}.
        NeuronMeta.values().forEach { meta ->
            dataBundle.getString(meta.value)?.let { value ->
                metaBundle.putString(meta.value, value)
                dataBundle.remove(meta.value)
            }
        }
        return Pair(dataBundle, metaBundle)
    }

    fun isAllowedEvent(neuronEvent: NeuronEvent): Boolean {
        return allowedEvents.contains(neuronEvent)
    }

    fun makeEvent(
        neuronEvent: NeuronEvent,
        clock: Clock,
        dataBundle: Bundle,
        metaBundle: Bundle
    ): Neuron {
        // A new UUID is drawn on each call, so identical inputs still produce distinct event ids.
        val eventMap = mapOf(
            NeuronKey.EVENT_ID.stringValue to UUID.randomUUID().toString(),
            NeuronKey.EVENT_TYPE.stringValue to neuronEvent.stringValue,
            NeuronKey.EVENT_DATETIME.stringValue to clock.currentTime().format(FormatPattern.NeuronEvent),
            NeuronKey.DATA.stringValue to dataBundle,
            NeuronKey.META.stringValue to metaBundle
        )
        return Neuron(listOf(eventMap))
    }

    fun makeInitSessionEvent(
        neuronDataProvider: NeuronDataProvider,
        clock: Clock
    ): Neuron {
        // Unlike makeEvent, there is no META entry here, and DATA is an empty map.
        val eventMap = mapOf(
            NeuronKey.EVENT_ID.stringValue to UUID.randomUUID().toString(),
            NeuronKey.EVENT_TYPE.stringValue to NeuronEvent.INIT_SESSION.stringValue,
            NeuronKey.EVENT_DATETIME.stringValue to clock.currentTime().format(FormatPattern.NeuronEvent),
            NeuronKey.DATA.stringValue to mapOf<String, Any>()
        )
        return Neuron(
            listOf(eventMap),
            neuronDataProvider.neuronId,
            neuronDataProvider.publication
        )
    }
}
