/*
 * Turns a keyword-author response into the authors screen state. The followed and recommended
 * lists are flows derived from the shared selection map, so both lists recompute whenever that map
 * changes. The response's authors seed the map keyed by id. The default authors plus those
 * followed authors form the pool of recommendations. The subscription is disposed after the single
 * success or error.
 */
package sg.com.selsadex.appbt.views.keywords.observers

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import sg.com.selsadex.appbt.model.ArticleDetailMapper
import sg.com.selsadex.appbt.model.Author
import sg.com.selsadex.appbt.views.keywords.SettingKeywordAuthorState
import sg.com.selsadex.platformdata.models.network.Author as NetworkAuthor
import sg.com.selsadex.platformdata.models.network.KeywordAuthorResponse

class GetFollowedAuthorsObserver(
    private val selectedFollowedAuthors: MutableStateFlow<Map<Long, Author>>,
    private val updateAuthorsState: (SettingKeywordAuthorState) -> Unit
) : SingleObserver<KeywordAuthorResponse> {

    private var disposable: Disposable? = null

    fun mapNetworkAuthorsToAuthors(authors: List<NetworkAuthor>): List<Author> {
        val mapper = ArticleDetailMapper()
        return authors.map { networkAuthor ->
            val author = mapper.fromJson(networkAuthor)
            // isFollowed is a flow, not a snapshot, so it keeps tracking whether this id is still
            // in the selection map.
            author.copy(isFollowed = selectedFollowedAuthors.map { authorIds -> authorIds.containsKey(author.id) })
        }
    }

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    override fun onSubscribe(d: Disposable) {
        this.disposable = d
    }

    override fun onSuccess(response: KeywordAuthorResponse) {
        val selectedAuthorsList = mapNetworkAuthorsToAuthors(response.authors)
        // If two followed authors share an id, associateBy keeps the last one.
        selectedFollowedAuthors.tryEmit(selectedAuthorsList.associateBy(Author::id))

        val suggestedAuthors = (mapNetworkAuthorsToAuthors(response.defaultAuthors) + selectedAuthorsList)
            .distinctBy(Author::id)

        updateAuthorsState.invoke(
            SettingKeywordAuthorState.Success(
                followedAuthors = selectedFollowedAuthors.map { it.values.toList()  },
                recommendAuthors = selectedFollowedAuthors.map { authorsMap -> suggestedAuthors.filter { !authorsMap.containsKey(it.id) } },
                limit = response.followAuthorsLimit
            )
        )
        dispose()
    }

    override fun onError(e: Throwable) {
        updateAuthorsState.invoke(SettingKeywordAuthorState.Error(e))
        dispose()
    }
}
