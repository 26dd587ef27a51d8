package sg.com.selsadex.appbt.views.feed.models

/**
 * One article of a list the article screen pages through: the same class as platformdata's, which
 * is fuller (paid mode, card number) and which the article launcher and the feed click listeners take.
 */
typealias ArticleInfo = sg.com.selsadex.platformdata.models.articles.ArticleInfo
