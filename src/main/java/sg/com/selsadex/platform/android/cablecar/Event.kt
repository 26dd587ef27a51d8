package sg.com.selsadex.platform.android.cablecar

/**
 * A tracking event
 */
interface Event {
  /**
   * The name of the event to be tracked by SDKs
   */
  val eventName: String
}
