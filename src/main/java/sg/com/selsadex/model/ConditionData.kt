/*
 * Wraps a list of files; starts empty when none are given.
 */
package sg.com.selsadex.model

import java.io.File

data class ConditionData(
    var files: List<File> = listOf()
)
