/*
 * Sponsor text and link for an article; an omitted value stays an empty string.
 */
package sg.com.selsadex.appbt.model

data class ArticleSponsor(
    val text: String = "",
    val url: String = ""
)
