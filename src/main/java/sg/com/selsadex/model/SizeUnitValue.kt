/*
 * Pairs a SizeUnit with an integer amount, defaulting to 24 in BYTE units.
 */
package sg.com.selsadex.model

import sg.com.selsadex.enum_.SizeUnit

data class SizeUnitValue(
    var unit: SizeUnit = SizeUnit.BYTE,
    var value: Int = 24
)
