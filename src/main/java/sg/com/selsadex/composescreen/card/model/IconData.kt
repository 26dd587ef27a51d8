/*
 * Holds icon strings for active and inactive states in light and dark themes.
 */
package sg.com.selsadex.composescreen.card.model

data class IconData(
    val inactive: String = "",
    val active: String = "",
    val inactiveDark: String = "",
    val activeDark: String = "",
)
