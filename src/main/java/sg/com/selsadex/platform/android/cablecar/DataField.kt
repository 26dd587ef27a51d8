package sg.com.selsadex.platform.android.cablecar

/**
 * Field names of a Neuron event's data; no caller names them, so each is the member's own name.
 */
enum class DataField {
    EVENT;

    val value: String get() = name
}
