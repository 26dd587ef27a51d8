/*
 * Pairs a java.util.concurrent TimeUnit with a long count, defaulting to one day.
 */
package sg.com.selsadex.model

import java.util.concurrent.TimeUnit

data class TimeUnitValue(
    var unit: TimeUnit = TimeUnit.DAYS,
    var value: Long = 1
)
