/*
 * Row model; type picks the view holder and the adapter sets isLastItem while binding.
 */
package sg.com.selsadex.appbt.views.details.keyword

data class KeywordItem(
    val id: Long = 0,
    val name: String = "",
    var type: KeywordType = KeywordType.DEFAULT,
    var isFollowed: Boolean = false,
    var isLastItem: Boolean = false
)
