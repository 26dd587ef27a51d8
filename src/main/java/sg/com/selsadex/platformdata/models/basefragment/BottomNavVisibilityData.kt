/*
 * Holds five Boolean flags that all default to true, so callers pass only those that differ.
 */
package sg.com.selsadex.platformdata.models.basefragment

data class BottomNavVisibilityData(
    val st: Boolean = true,
    val bt: Boolean = true,
    val zb: Boolean = true,
    val bh: Boolean = true,
    val tm: Boolean = true
)
