package sg.com.selsadex.platform.android.cablecar

import java.io.IOException

/**
 * A [CableCar] is an interface through which tracking events are sent
 */
interface CableCar {

  /**
   * Update the parameters for this instance of the cable car tracking instance
   *
   * @param block setter for adding new values to the configuration
   */
  fun updateConfig(block: CableCarConfig.() -> Unit): CableCar

  /**
   * Set parameters for this instance of the cable car
   * @param config is used to hold configurations for a cable car instance
   */
  fun setConfig(config: CableCarConfig): CableCar

  /**
   * Funnel every event that is supposed to be tracked through here
   *
   * @param event that is being tracked
   * @param eventFields dynamic parameters for an event
   */
  fun sendEvent(
      event: CableCarEvent,
      eventFields: Map<String, Any>
  )

  /**
   * Retrieve the segments for this user
   *
   * @return the set of segments for this user
   */
  @Throws(IOException::class)
  suspend fun getSegments(): Set<String>?

  /**
   * Save the mySPH user id used for tracking
   *
   * @param mySPHUserId the user id to save
   */
  fun saveMySPHUserId(mySPHUserId: String)

}
