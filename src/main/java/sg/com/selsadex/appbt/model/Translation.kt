/*
 * Pairs a translated article's ID with the ID of its base article.
 */
package sg.com.selsadex.appbt.model

data class Translation(
    val translatedArticleId: String = "",
    val baseArticleId: String = ""
)
