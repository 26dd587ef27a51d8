/*
 * Previews of the article header area, each exposed as a composable lambda that only calls its
 * private render function. Each render function builds sample article data with
 * buildArticleDetail, using a different mix of fields (kicker, sources, authors, images, keywords,
 * subscriber flags, author title), and passes it to ArticleHeader. The full preview also stacks
 * the stand-first, hero image and keywords sections under the header. No state is shared between
 * previews: each reads only its own literals, and the full preview also reads the isTablet boolean
 * resource.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import sg.com.selsadex.app.R
import sg.com.selsadex.app.data.source.remote.BffArticleAuthor
import sg.com.selsadex.app.data.source.remote.BffArticleImage
import sg.com.selsadex.app.data.source.remote.BffArticleKeyword
import sg.com.selsadex.app.data.source.remote.BffStorySource

/**
 * Top-level vals are initialised once, so each lambda instance is stable. Every time a lambda is
 * invoked, its render function builds its sample data again from literals.
 */
internal val fullArticlePreviewLambda = @androidx.compose.runtime.Composable { renderFullArticlePreview() }

internal val shortHeadlinePreviewLambda = @androidx.compose.runtime.Composable { renderShortHeadlinePreview() }

internal val headerWithoutOptionalPartsLambda = @androidx.compose.runtime.Composable { renderHeaderWithoutOptionalParts() }

internal val subscriberHeaderPreviewLambda = @androidx.compose.runtime.Composable { renderSubscriberHeaderPreview() }

internal val opinionHeaderPreviewLambda = @androidx.compose.runtime.Composable { renderOpinionHeaderPreview() }

@Composable
private fun renderFullArticlePreview() {
    // booleanResource reads isTablet for the current configuration. On tablets every section is
    // capped at MAX_ARTICLE_WIDTH; otherwise each section fills the full width.
    val isTablet = booleanResource(R.bool.isTablet)
    val maxWidthModifier = if (isTablet) Modifier.widthIn(max = MAX_ARTICLE_WIDTH) else Modifier.fillMaxWidth()
    // Sources hold six identical entries followed by one distinct entry, and there are two
    // authors. The header is therefore fed a long list that contains duplicates.
    val article = buildArticleDetail(
        headline = "我国与欧盟承诺加强合作 推进绿色转型与供应链韧性",
        kicker = "赞助",
        sources = listOf(
            BffStorySource(title = "中美关系", link = "/thread/us-cn"),
            BffStorySource(title = "中美关系", link = "/thread/us-cn"),
            BffStorySource(title = "中美关系", link = "/thread/us-cn"),
            BffStorySource(title = "中美关系", link = "/thread/us-cn"),
            BffStorySource(title = "中美关系", link = "/thread/us-cn"),
            BffStorySource(title = "中美关系", link = "/thread/us-cn"),
            BffStorySource(title = "气候", link = "/thread/climate"),
        ),
        authors = listOf(
            BffArticleAuthor(name = "王小明", photo = ""),
            BffArticleAuthor(name = "张小丽", photo = ""),
        ),
        publishedIn = listOf(BffStorySource(title = "早报", link = "/pub")),
        images = listOf(
            BffArticleImage(desc = "示意图。（档案照）", src = "https://picsum.photos/seed/zbheader/1200/800"),
        ),
        keywords = listOf(
            BffArticleKeyword(name = "关键词一"),
            BffArticleKeyword(name = "关键词二"),
        ),
    )
    // Centering matters only when the width is capped: on tablets the capped sections sit
    // mid-screen, while on phones fillMaxWidth leaves no visible offset.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Every section gets the same maxWidthModifier, so all of them share one width and their
        // edges line up.
        ArticleHeader(headerData = article, null, modifier = maxWidthModifier, onThreadClick = {})
        ArticleStandFirst(
            standFirstHtml = "导语：完整文章区域在标题下依次为导语、主图、正文与关键词。",
            modifier = maxWidthModifier,
        )
        ArticleHeroImage(headerData = article, modifier = maxWidthModifier)
        ArticleKeywordsSection(headerData = article, modifier = maxWidthModifier, onKeywordClick = {})
    }
}

@Composable
private fun renderShortHeadlinePreview() {
    // The header is given a single source instead of a list, so it is shown with exactly one
    // thread entry.
    ArticleHeader(
        headerData = buildArticleDetail(
            headline = "短标题预览",
            kicker = "即时",
            sources = listOf(BffStorySource(title = "单一线程", link = "")),
        ),
        null,
    )
}

@Composable
private fun renderHeaderWithoutOptionalParts() {
    // Only the headline is set; every other field keeps whatever default buildArticleDetail
    // supplies.
    ArticleHeader(
        headerData = buildArticleDetail(headline = "无 kicker、无线程、无图、无作者时的标题区"),
        null,
    )
}

@Composable
private fun renderSubscriberHeaderPreview() {
    // This is the only preview that sets the subscriber and app-or-webview flags. Its upsell
    // callback does nothing when invoked.
    ArticleHeader(
        headerData = buildArticleDetail(headline = "订户专享文章标题预览"),
        null,
        isSubscriberArticle = true,
        isAppOrWebViewBuild = true,
        onSubscriberUpsellClick = {},
    )
}

@Composable
private fun renderOpinionHeaderPreview() {
    // This column aligns to the start, unlike the centered full preview, so the header sits flush
    // left.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // authorTitle is set only in this preview.
        ArticleHeader(
            headerData = buildArticleDetail(
                headline = "夜间模式预览",
                kicker = "评论",
                sources = listOf(BffStorySource(title = "观点", link = "/opinion")),
                authorTitle = "特约评论员",
            ),
            null,
        )
    }
}
