/*
 * Pairs a string id with a name, both empty by default.
 */
package sg.com.selsadex.appbt.model

data class Package(
    val id: String = "",
    val name: String = ""
)
