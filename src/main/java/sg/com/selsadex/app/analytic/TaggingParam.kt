/*
 * Plain pair of tagging strings, both defaulting to empty.
 */
package sg.com.selsadex.app.analytic

data class TaggingParam(
    val name: String = "",
    val from: String = ""
)
