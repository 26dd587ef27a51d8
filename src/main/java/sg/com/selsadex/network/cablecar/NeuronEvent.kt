/*
 * Enumerates event types, each carrying its wire string in stringValue.
 */
package sg.com.selsadex.network.cablecar

enum class NeuronEvent(val stringValue: String) {
  UNKNOWN("unknown"),
  INIT_SESSION("initSession"),
  LOAD("load"),
  CLICK("click"),
  SCROLL_DEPTH("scrollDepth"),
  UNLOAD("unload")
}
