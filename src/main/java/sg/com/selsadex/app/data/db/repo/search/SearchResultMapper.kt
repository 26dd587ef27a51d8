package sg.com.selsadex.app.data.db.repo.search

import io.reactivex.Single
import sg.com.selsadex.network.model.SearchCategoryResponse

// Falls back to the local publications API when the remote category request fails
class SearchResultMapper(
    val searchRepo: SearchRepoImpl,
    val isSubscriber: Boolean,
) : (Throwable) -> Single<SearchCategoryResponse> {

    /**
     * The original error is dropped. Any failure from the local call reaches the subscriber in its
     * place.
     */
    override fun invoke(error: Throwable): Single<SearchCategoryResponse> {
        return searchRepo.localPublicationsApi.getSearchCategories(isSubscriber)
    }
}
