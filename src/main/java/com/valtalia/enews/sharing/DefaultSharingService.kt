package com.valtalia.enews.sharing

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.valtalia.enews.model.Article
import com.valtalia.enews.model.Issue
import com.valtalia.enews.settings.CCISettingsManager
import com.valtalia.lib.enews.R

/**
 * Default sharing service that uses intents to share the article.
 */
class DefaultSharingService : ISharingService {
    override fun shareArticle(context: Context, issue: Issue, article: Article, selectedArticle: Article, articleUriToShare: Uri) {
        // Use the public online URL of the article when one can be built from the issue's online article URL pattern.
        var articleUri = articleUriToShare
        // Passing this check is not enough: the passed Uri is replaced only when an online URL and
        // a URL pattern both exist.
        if (CCISettingsManager.INSTANCE.cciEmbedKitSettings.isEnableOnlineArticle || !article.onlineURL.isNullOrEmpty() || CCISettingsManager.INSTANCE.cciEmbedKitSettings.articleSharingType == context.getString(R.string.sharing_type_online)) {
            val onlineArticleURL = article.onlineURL
            var publicOnlineURL: String? = null
            if (!onlineArticleURL.isNullOrEmpty()) {
                val onlineArticleURLPattern = issue.dataState.onlineArticleUrl
                if (onlineArticleURLPattern.isNotEmpty()) {
                    // the article id is made of the digits in the last path segment of the online URL
                    val numericValues = Regex("\\d+").findAll(onlineArticleURL.split("/").last()).map { it.value }
                    // Every "<article_id>" in the pattern is replaced.
                    publicOnlineURL = onlineArticleURLPattern.replace("<article_id>", numericValues.joinToString(""))
                }
            }
            if (!publicOnlineURL.isNullOrEmpty()) {
                articleUri = Uri.parse(publicOnlineURL)
            }
        }

        // Set intent
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, issue.publicationName)
        val text = context.getString(R.string.share_article_text)
        // The formatted share text with the header comes first, and the URI goes on the next line.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, """
                    ${"""
                    ${text.format(article.header)}
                    """.trimIndent()}
                    $articleUri
                    """.trimIndent())
        sharingIntent.type = "text/plain"
        context.startActivity(Intent.createChooser(sharingIntent, context.getString(R.string.share)))
    }
}
