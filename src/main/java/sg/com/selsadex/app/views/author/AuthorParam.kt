package sg.com.selsadex.app.views.author

/** The author whose feed a section feed shows: the id its detail is loaded by, and the name and alias it is tagged with. */
data class AuthorParam(
    val authorId: Long = 0L,
    val authorName: String = "",
    val authorAlias: String = "",
)
