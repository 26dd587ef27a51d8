/*
 * Plain value holder for three string fields, each defaulting to empty.
 */
package sg.com.selsadex.appbt.model

data class External(
        val id: String = "",
        val sourceId: String = "",
        val source: String = ""
)
