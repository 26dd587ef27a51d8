/*
 * Holds four fixed composable lambdas, each drawing ArticleAiContentSection from hard-coded
 * BffArticleAiRichContent, so the section can be shown without remote data. Each public lambda
 * calls one private function. Those functions differ only in displayMode ("collapse", "partial" or
 * "expand"), section type ("bullets" or "paragraph") and the ArticleAiContentType passed. The
 * lambdas are built once with the object and hold no state, so calling them repeatedly or in any
 * order makes the same call each time.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.runtime.Composable
import sg.com.selsadex.app.data.source.remote.BffArticleAiRichContent
import sg.com.selsadex.app.data.source.remote.BffArticleAiRichSection

/**
 * Composable singletons for the AI article summary / synopsis section.
 */
internal object ComposableSingletonsArticleAiContentSectionKt {
    /**
     * The four lambdas map to the collapse, partial, expand and synopsis samples in that order,
     * each adding nothing beyond the call.
     */
    val collapsedSummaryLambda: @Composable () -> Unit =
        @Composable {
            collapsedSummaryPreview()
        }

    val partialSummaryLambda: @Composable () -> Unit =
        @Composable {
            partialSummaryPreview()
        }

    val expandedSummaryLambda: @Composable () -> Unit =
        @Composable {
            expandedSummaryPreview()
        }

    val synopsisLambda: @Composable () -> Unit =
        @Composable {
            synopsisPreview()
        }

    @Composable
    private fun synopsisPreview() {
        // This is the only sample that pairs ArticleAiContentType.Synopsis with a single
        // "paragraph" section, so it exercises synopsis rendering rather than bullet layout.
        ArticleAiContentSection(
            content =
                BffArticleAiRichContent(
                    title = "AI摘要",
                    displayMode = "expand",
                    sections =
                        listOf(
                            BffArticleAiRichSection(
                                type = "paragraph",
                                items = listOf("订户试阅导语，引导订阅完整内容。"),
                            ),
                        ),
                    disclaimer = "本摘要由AI辅助生成，仅供参考",
                ),
            type = ArticleAiContentType.Synopsis,
        )
    }

    @Composable
    private fun expandedSummaryPreview() {
        // It uses the same three bullets as partialSummaryPreview but with displayMode "expand"
        // and the title without a space. Comparing the two isolates the effect of displayMode.
        ArticleAiContentSection(
            content =
                BffArticleAiRichContent(
                    title = "AI摘要",
                    displayMode = "expand",
                    sections =
                        listOf(
                            BffArticleAiRichSection(
                                type = "bullets",
                                items =
                                    listOf(
                                        "Netflix直播艾力克斯霍诺德徒手攀登台北101引发广泛关注。",
                                        "第二项要点说明用于预览两行至「展开」截断与底部渐变效果。",
                                        "第三项在展开后才可见。",
                                    ),
                            ),
                        ),
                    disclaimer = "本摘要由AI辅助生成，仅供参考",
                ),
            type = ArticleAiContentType.Summary,
        )
    }

    @Composable
    private fun collapsedSummaryPreview() {
        // The three bullet items are very short and displayMode is "collapse". How the collapsed
        // state is drawn is decided inside ArticleAiContentSection, not here.
        ArticleAiContentSection(
            content =
                BffArticleAiRichContent(
                    title = "AI摘要",
                    displayMode = "collapse",
                    sections =
                        listOf(
                            BffArticleAiRichSection(
                                type = "bullets",
                                items = listOf("要点一", "要点二", "要点三"),
                            ),
                        ),
                    disclaimer = "本摘要由AI辅助生成，仅供参考",
                ),
            type = ArticleAiContentType.Summary,
        )
    }

    @Composable
    private fun partialSummaryPreview() {
        // The bullets are long sentences, and the second one's text describes cutting off at two
        // lines with a bottom fade, which matches the "partial" displayMode passed here.
        ArticleAiContentSection(
            content =
                BffArticleAiRichContent(
                    title = "AI 摘要",
                    displayMode = "partial",
                    sections =
                        listOf(
                            BffArticleAiRichSection(
                                type = "bullets",
                                items =
                                    listOf(
                                        "Netflix直播艾力克斯霍诺德徒手攀登台北101引发广泛关注。",
                                        "第二项要点说明用于预览两行至「展开」截断与底部渐变效果。",
                                        "第三项在展开后才可见。",
                                    ),
                            ),
                        ),
                    disclaimer = "本摘要由AI辅助生成，仅供参考",
                ),
            type = ArticleAiContentType.Summary,
        )
    }
}
