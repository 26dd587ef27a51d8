/*
 * Locates a source by directory and filename, both empty strings by default.
 */
package sg.com.selsadex.model

data class SourceInfo(
    var directory: String = "",
    var filename: String = ""
)
