package sg.com.selsadex.platform.android.cablecar

/**
 * The Neuron events a [CableCar] sends; the rulesets name them by their constant names.
 */
enum class CableCarEvent(override val eventName: String) : Event {
    ScreenLoad("load"),
    VirtualScreenLoad("load"),
    ScreenUnload("unload"),
    CustomAction("click"),
    ScrollDepth("scrollDepth"),
    Generic("generic"),
}
