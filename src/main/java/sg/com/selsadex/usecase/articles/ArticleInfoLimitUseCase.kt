package sg.com.selsadex.usecase.articles

import sg.com.selsadex.platformdata.models.articles.ArticleInfo

class ArticleInfoLimitUseCase {

    /**
     * Limit the number of [ArticleInfo] so we don't go over 100.
     */
    fun limitArticleInfoList(articleInfoList: List<ArticleInfo>, selectedId: String): List<ArticleInfo> {

        if (articleInfoList.size < 100) {
            return articleInfoList
        }

        val localIndex = articleInfoList.indexOfFirst {
            it.id == selectedId
        }

        // Selected id not found: keep the first 100.
        if (localIndex == -1) {
            return articleInfoList.take(100)
        }
        var startIndex = (localIndex - 50).coerceAtLeast(0)
        val endIndex = (localIndex + 50).coerceAtMost(articleInfoList.size - 1)
        val windowSize = endIndex - startIndex + 1
        // Near the end of the list, shift the window back so it still holds 100 items.
        if (windowSize < 100) {
            startIndex = (startIndex - (100 - windowSize)).coerceAtLeast(0)
        }
        // Example: 120 items, selected at 110, gives 60..119, shifted back to start 20, returning
        // items 20 to 119.
        return articleInfoList.subList(startIndex, startIndex + 100)
    }

}
