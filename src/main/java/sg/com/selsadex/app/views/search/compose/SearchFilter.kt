package sg.com.selsadex.app.views.search.compose

/** How search results are ordered: by relevance or by date. */
enum class SearchFilter {
    RELEVANCY,
    DATE
}
