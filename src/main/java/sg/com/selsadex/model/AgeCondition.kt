/*
 * Age condition given as unit and value; defaults to one day, lesser-than.
 */
package sg.com.selsadex.model

data class AgeCondition(var ageUnitValue: AgeUnitValue = AgeUnitValue()) : Condition()
