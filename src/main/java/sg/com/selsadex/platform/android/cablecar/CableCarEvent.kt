package sg.com.selsadex.platform.android.cablecar

import sg.com.selsadex.network.cablecar.NeuronEvent

/**
 * The Neuron events a [CableCar] sends; the rulesets name them by their constant names, and each
 * carries the event type of the app's Neuron client ([NeuronEvent]), or its own name where that
 * client has none.
 */
enum class CableCarEvent(eventName: String? = null) : Event {
    ScreenLoad(NeuronEvent.LOAD.stringValue),
    VirtualScreenLoad(NeuronEvent.LOAD.stringValue),
    ScreenUnload(NeuronEvent.UNLOAD.stringValue),
    CustomAction(NeuronEvent.CLICK.stringValue),
    ScrollDepth(NeuronEvent.SCROLL_DEPTH.stringValue),
    Generic,
    ;

    override val eventName: String = eventName ?: name
}
