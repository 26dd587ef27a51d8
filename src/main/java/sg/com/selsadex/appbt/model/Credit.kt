/*
 * Credit entry whose name, type and order default to empty strings and zero.
 */
package sg.com.selsadex.appbt.model

data class Credit(
    val name: String = "",

    val type: String = "",

    val order: Int = 0,
)
