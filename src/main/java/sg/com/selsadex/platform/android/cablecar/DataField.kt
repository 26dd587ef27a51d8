package sg.com.selsadex.platform.android.cablecar

/**
 * Field names of a Neuron event's data.
 */
enum class DataField(val value: String) {
    EVENT("event"),
}
