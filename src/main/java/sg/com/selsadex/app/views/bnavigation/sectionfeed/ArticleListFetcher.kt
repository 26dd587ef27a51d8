/*
 * Adapts the view model's article repository to a two-argument function of a query value and a
 * next-page token, so paging code can call one of three lookups chosen at construction.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed

// kind 0 fetches by keyword, 1 by byline, any other kind by path.
internal class ArticleListFetcher(private val viewModel: SectionFeedViewModel, private val kind: Int): Function2<String, String, Any?> {
    /**
     * The repository result is returned as Any?, so the caller must know which kind it built in
     * order to cast the result.
     */
    override fun invoke(param: String, nextPage: String): Any? {
        when (kind) {
            0 -> {
        return viewModel.articleRepository.getArticleListByKeyword(param, nextPage)
            }
            1 -> {
        return viewModel.articleRepository.getArticleListByByline(param, nextPage)
            }
            else -> {
        return viewModel.articleRepository.getArticleListByPath(param, nextPage)
            }
        }
    }
}
