/*
 * Specializes Condition with a size threshold held as a unit and amount.
 */
package sg.com.selsadex.model

data class SizeCondition(
    var sizeUnitValue: SizeUnitValue = SizeUnitValue()
) : Condition()
