/*
 * Returns the current time in UTC as yyyy-MM-dd'T'HH:mm:ss.SSS'Z'; the 'Z' is only literal text,
 * so the formatter's time zone must be set to UTC.
 */
package sg.com.selsadex.network.cablecar.usecase.impl

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import sg.com.selsadex.network.cablecar.usecase.GetEventDateTime

class GetEventDateTimeImpl: GetEventDateTime {
  override fun get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
}
