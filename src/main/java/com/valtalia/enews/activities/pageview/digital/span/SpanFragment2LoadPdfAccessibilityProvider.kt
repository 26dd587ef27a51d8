/*
 * Gives screen readers a description for a link on a PDF page by resolving article touch URLs to
 * the article's header.
 */
package com.valtalia.enews.activities.pageview.digital.span

import com.artifex.mupdf.viewer.DocumentContainer
import com.artifex.mupdf.viewer.HitLinkInfo
import com.valtalia.enews.protocol.internal.InternalURLHandler

class SpanFragment2LoadPdfAccessibilityProvider(val pageBundle: PageBundle, val fragment: SpanFragment2) : DocumentContainer.DocumentAccessibilityDataProvider {
    override fun getContentDescriptionForLink(hitLinkInfo: HitLinkInfo?): String {
        val documentContainer = pageBundle.documentContainer
        val urlString = hitLinkInfo?.link?.uri?.replace("file://", "")
        if (urlString != null && documentContainer != null && InternalURLHandler.isCciArticleTouchUrl(urlString)) {
            val articleId = InternalURLHandler.articleIdInCallback(urlString)
            if (articleId != null) {
                val physicalIssue = fragment.physicalIssue!!
                val article = physicalIssue.issue.getArticle(articleId)
                if (article != null) {
                    return article.header ?: ""
                }
            }
        }
        // Non-article links, a missing document container, unknown article ids and headerless
        // articles all yield an empty description.
        return ""
    }
}
