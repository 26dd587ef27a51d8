/*
 * Holds an author list and five Long time values, each defaulting to empty or zero.
 */
package sg.com.selsadex.composescreen.card.model

data class BylineData(
    val authors: List<AuthorData> = emptyList(),
    val publishedTimestamp: Long = 0L,
    val lastUpdatedTimestamp: Long = 0L,
    val readTime: Long = 0L,
    val watchTime: Long = 0L,
    val listenTime: Long = 0L
)
