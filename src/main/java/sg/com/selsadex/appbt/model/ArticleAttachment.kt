/*
 * Pairs an attachment name with its url, and both default to empty strings.
 */
package sg.com.selsadex.appbt.model

data class ArticleAttachment(
    val name: String = "",
    val url: String = ""
)
