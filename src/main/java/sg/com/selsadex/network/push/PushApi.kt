package sg.com.selsadex.network.push

import io.reactivex.Single
import okhttp3.OkHttpClient
import sg.com.selsadex.network.api.PushApiService
import sg.com.selsadex.network.model.internal.PushRequest
import sg.com.selsadex.network.model.internal.PushRequestGenerator
import sg.com.selsadex.network.model.push.PushResponse
import sg.com.selsadex.network.util.NetworkUtil

abstract class PushApi(
        baseUrl: String,
        okHttpClient: OkHttpClient
) : PushApiInterface {
    /**
     * The service is built once, when the object is constructed. After that, baseUrl and
     * okHttpClient stay fixed for the life of the instance.
     */
    val apiService: PushApiService = NetworkUtil.getRetrofit(baseUrl, okHttpClient).create(PushApiService::class.java)
    abstract fun getPublicationName(): String

    override fun updateSubscribedTopics(deviceId: String, pushToken: String, tokens: Map<String, String>, topics: Map<String, String>): Single<PushResponse> {
        // getPublicationName() is used twice, in the request body and as the service argument.
        // Subclasses must return a stable value so both agree.
        val pushRequest: PushRequest = PushRequestGenerator(deviceId = deviceId, pub = getPublicationName(), pushToken = pushToken, tokens = tokens, topics = topics)
        return apiService.updateSubscribedTopics(getPublicationName(), pushRequest).map(PushResponseMapper().map())
    }
}
