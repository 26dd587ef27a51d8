package sg.com.selsadex.composescreen.card.model

/**
 * @property id: author id
 * @property description: author description
 */
data class AuthorData(
    val author: String = "",
    val authorImgUrl: String = "",
    val id: Long = 0L,
    val description: String = ""
)
