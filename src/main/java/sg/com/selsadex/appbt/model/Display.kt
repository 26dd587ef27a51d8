/*
 * Display flags; every boolean defaults to false except updatedTimestamp, and type defaults to
 * "default".
 */
package sg.com.selsadex.appbt.model

data class Display(
    val articleMedia: Boolean = false,

    val comment: Boolean = false,

    val type: String = "default",

    val brandedContent: Boolean = false,

    val sponsoredContent: Boolean = false,

    val updatedTimestamp: Boolean = true,
)
