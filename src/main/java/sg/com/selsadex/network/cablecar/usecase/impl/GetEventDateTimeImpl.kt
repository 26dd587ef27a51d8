package sg.com.selsadex.network.cablecar.usecase.impl

import java.text.SimpleDateFormat
import java.util.Date

import sg.com.selsadex.network.cablecar.usecase.GetEventDateTime

class GetEventDateTimeImpl: GetEventDateTime {
  /**
   * A new formatter per call means concurrent calls share no SimpleDateFormat state.
   */
  override fun get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(Date())
}
