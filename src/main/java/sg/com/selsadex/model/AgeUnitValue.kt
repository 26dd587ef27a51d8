/*
 * Pairs an age unit with an amount; defaults to one day.
 */
package sg.com.selsadex.model

import sg.com.selsadex.enum_.AgeUnit

data class AgeUnitValue(
    var unit: AgeUnit = AgeUnit.DAYS,
    var value: Int = 1
)
