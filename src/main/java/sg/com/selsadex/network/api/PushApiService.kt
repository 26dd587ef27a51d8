package sg.com.selsadex.network.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import sg.com.selsadex.network.model.internal.PushRequest
import sg.com.selsadex.network.model.internal.PushResponse

interface PushApiService {

    /**
     * Topics go in the request body, and publication is the only path value.
     */
    @PUT("push/mytopics/{publication}")
    fun updateSubscribedTopics(
        @Path("publication") publication: String,
        @Body pushRequest: PushRequest
    ): Single<PushResponse>

}
