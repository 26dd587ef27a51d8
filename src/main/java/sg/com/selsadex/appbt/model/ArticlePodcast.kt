/*
 * Pairs an article podcast's provider with its link; omitted values default to empty strings.
 */
package sg.com.selsadex.appbt.model

data class ArticlePodcast(
    val provider: String = "",
    val url: String = ""
)
