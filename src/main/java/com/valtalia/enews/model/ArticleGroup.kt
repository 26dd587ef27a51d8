/*
 * Holds a named, colored group of articles in the order they were added.
 */
package com.valtalia.enews.model

class ArticleGroup {
    var name: String? = null
    var color: String? = null
    var index = 0
    val articles = mutableListOf<Article>()

    fun addArticle(article: Article) {
        articles.add(article)
    }
}
