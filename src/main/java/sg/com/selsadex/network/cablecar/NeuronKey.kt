/*
 * Enumerates top-level event field names, each with its exact string key.
 */
package sg.com.selsadex.network.cablecar

enum class NeuronKey(val stringValue: String) {
  EVENT_ID("eventId"),
  EVENT_TYPE("eventType"),
  EVENT_DATETIME("eventDateTime"),
  DATA("data"),
  META("meta")
}
