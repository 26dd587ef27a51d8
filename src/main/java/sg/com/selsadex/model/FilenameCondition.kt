/*
 * Condition holding a day count, zero by default, plus the inherited operator.
 */
package sg.com.selsadex.model

data class FilenameCondition(var numDaysToKeep: Int = 0) : Condition()
