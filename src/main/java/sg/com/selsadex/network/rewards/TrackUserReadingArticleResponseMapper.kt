package sg.com.selsadex.network.rewards

import io.reactivex.functions.Function
import sg.com.selsadex.network.model.internal.DataResponse
import sg.com.selsadex.network.model.rewards.TrackUserReadingArticleServerResponse

/**
 * Takes the first reading record of the server's data envelope; an empty one fails the Single.
 */
class TrackUserReadingArticleResponseMapper {
    fun map(): Function<DataResponse<List<TrackUserReadingArticleServerResponse>>, TrackUserReadingArticleServerResponse> =
        Function { response ->
            response.data?.firstOrNull() ?: throw NoSuchElementException("No reading record in the response")
        }
}
