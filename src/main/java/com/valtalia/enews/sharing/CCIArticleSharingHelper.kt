package com.valtalia.enews.sharing

import android.content.Context
import android.net.Uri
import com.valtalia.enews.model.Article
import com.valtalia.enews.model.Issue
import com.valtalia.enews.protocol.internal.InternalURLHandler
import com.valtalia.enews.settings.CCISettingsManager
import com.valtalia.enews.util.logger.TimberUtils
import com.valtalia.lib.enews.R
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import timber.log.Timber

object CCIArticleSharingHelper {
    /**
     * Returns the URL to share the article based on a custom website implementation.
     * @see #getPrintArticleURL(Issue, Article)
     */
    @JvmStatic
    fun getCustomWebsiteSharingUrl(issue: Issue, article: Article): String? {
        // A missing htmlFile, serverURL or issuePath gives null rather than a partial URL.
        val articleUri = article.htmlFile ?: return null
        val serverURLString = issue.serverURL ?: return null
        val issuePath = issue.issuePath ?: return null

        val builder = Uri.parse(serverURLString).buildUpon()
        // path() replaces any path already in the server URL, so only the endpoint name remains
        // after the host.
        builder.path(CCISettingsManager.INSTANCE.cciEmbedKitSettings.articleShareCustomWebsiteEndpointName)

        try {
            // The value is encoded here and again by appendQueryParameter, so "a/b" arrives as
            // "a%252Fb" and needs two decodes. issuePath is encoded only once.
            builder.appendQueryParameter("article", URLEncoder.encode(articleUri, StandardCharsets.UTF_8.toString()))
            builder.appendQueryParameter("issuePath", issuePath)
            return builder.build().toString()
        } catch (e: UnsupportedEncodingException) {
            // On encoding failure the error is logged and null is returned.
            Timber.e(TimberUtils.processTimberLogMessage("$e"), e)
        }
        return null
    }

    /**
     * Returns the URL to share the article based on an implementation that uses the print version of the article.
     */
    @JvmStatic
    fun getPrintArticleURL(issue: Issue, article: Article): String? {
        // Make article path
        val articlePath = article.htmlFile ?: return null
        // Make print article URL
        val serverUrl = InternalURLHandler.OPSUrlFromCCIObjectJsonUrl(issue.dataState!!.cCIObjectsJsonUrl)
        // withAppendedPath takes articlePath as already encoded, so slashes in it stay path
        // separators.
        return Uri.withAppendedPath(serverUrl, articlePath).toString()
    }

    /**
     * Checks if the user can share the article.
     * @param context the context used to read the sharing type resource
     * @param issue the current issue
     * @param article the current article
     * @return false if article sharing is disabled in the config; otherwise true when online articles are disabled and the
     * sharing type is not online, or when the article has an online URL.
     */
    @JvmStatic
    fun shouldShowArticleSharingMenu(context: Context, issue: Issue, article: Article): Boolean {
        // A disabled share setting hides the menu whatever the other settings are.
        if (!CCISettingsManager.INSTANCE.cciEmbedKitSettings.articleShareEnabled) return false
        // Without online articles and online sharing type the sharing menu is always shown
        if (!CCISettingsManager.INSTANCE.cciEmbedKitSettings.isEnableOnlineArticle && CCISettingsManager.INSTANCE.cciEmbedKitSettings.articleSharingType != context.resources.getString(R.string.sharing_type_online)) return true
        // Otherwise show the sharing menu only if there is an online URL available
        val articleURL = getOnlineURL(article)
        // An empty online URL hides the menu.
        return articleURL.isNotEmpty()
    }

    /**
     * Returns the online article URL for a given article.
     */
    fun getOnlineURL(article: Article): String {
        return article.onlineURL
    }
}
