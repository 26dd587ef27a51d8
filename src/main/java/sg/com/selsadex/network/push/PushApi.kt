/*
 * Sends device push registration, token and topic subscription calls for one publication, with
 * subclasses supplying the publication name. The Retrofit PushApiService is built once per
 * instance from the base URL and client. Each call passes getPublicationName() as the publication
 * argument, builds a PushRequest through PushRequestGenerator and maps the raw reply with a new
 * PushResponseMapper. Mutating calls map to PushResponse and carry a PushApiActionType plus the
 * token or topic involved, while the two lookups map to PushResponsePublication.
 */
package sg.com.selsadex.network.push

import io.reactivex.Single
import okhttp3.OkHttpClient
import sg.com.selsadex.network.api.PushApiService
import sg.com.selsadex.network.model.internal.PushRequest
import sg.com.selsadex.network.model.internal.PushRequestGenerator
import sg.com.selsadex.network.model.push.PushApiActionType
import sg.com.selsadex.network.model.push.PushResponse
import sg.com.selsadex.network.model.push.PushResponsePublication
import sg.com.selsadex.network.util.NetworkUtil

abstract class PushApi(
        baseUrl: String,
        okHttpClient: OkHttpClient
) : PushApiInterface {
    /**
     * Created in the constructor of this abstract class, before any subclass code runs. Only the
     * base URL and client are needed here; getPublicationName is not called until a request method
     * runs.
     */
    val apiService: PushApiService = NetworkUtil.getRetrofit(baseUrl, okHttpClient).create(PushApiService::class.java)
    abstract fun getPublicationName(): String

    /**
     * This is the only PushApiInterface operation. It builds its request directly, not through the
     * helper, so it can pass the topics map, and it maps without an action type.
     */
    override fun updateSubscribedTopics(deviceId: String, pushToken: String, tokens: Map<String, String>, topics: Map<String, String>): Single<PushResponse> {
        val pushRequest: PushRequest = PushRequestGenerator(deviceId = deviceId, pub = getPublicationName(), pushToken = pushToken, tokens = tokens, topics = topics)
        return apiService.updateSubscribedTopics(getPublicationName(), pushRequest).map(PushResponseMapper().map())
    }

    /**
     * register and unregister send pushToken and tokens, so the helper fills token and topic with
     * empty strings.
     */
    fun register(deviceId: String, pushToken: String, tokens: Map<String, String>): Single<PushResponse> =
        apiService.register(getPublicationName(), request(deviceId, pushToken = pushToken, tokens = tokens))
            .map(PushResponseMapper().map(PushApiActionType.Register))

    fun unregister(deviceId: String, pushToken: String, tokens: Map<String, String>): Single<PushResponse> =
        apiService.unregister(getPublicationName(), request(deviceId, pushToken = pushToken, tokens = tokens))
            .map(PushResponseMapper().map(PushApiActionType.Unregister))

    /**
     * The token goes into the request and into the mapper, so the mapped response records which
     * token was added.
     */
    fun registerToken(deviceId: String, token: String): Single<PushResponse> =
        apiService.registerToken(getPublicationName(), request(deviceId, token = token))
            .map(PushResponseMapper().map(PushApiActionType.SyncTokenAdd, token = token))

    /**
     * Topic and token are passed to the mapper positionally in that order. subscribeToTopic and
     * unsubscribeToTopic differ only in service method and action type.
     */
    fun subscribeToTopic(deviceId: String, token: String, topic: String): Single<PushResponse> =
        apiService.subscribeToTopic(getPublicationName(), request(deviceId, token = token, topic = topic))
            .map(PushResponseMapper().map(PushApiActionType.SyncTopicSubscription, topic, token))

    fun unsubscribeToTopic(deviceId: String, token: String, topic: String): Single<PushResponse> =
        apiService.unsubscribeToTopic(getPublicationName(), request(deviceId, token = token, topic = topic))
            .map(PushResponseMapper().map(PushApiActionType.SyncTopicUnsubscription, topic, token))

    fun getSubscriptionTopicsForPublication(): Single<PushResponsePublication> =
        apiService.getSubscriptionTopicsForPublication(getPublicationName())
            .map(PushResponseMapper().mapPublication(PushApiActionType.GetSubscriptionTopicsForPublication))

    /**
     * The device id is passed straight to the service here and no request body is built.
     */
    fun getSubscribedTopics(deviceId: String): Single<PushResponsePublication> =
        apiService.getSubscribedTopics(getPublicationName(), deviceId)
            .map(PushResponseMapper().mapPublication(PushApiActionType.GetSubscribedTopics))

    /**
     * Fields a call does not use default to an empty string or an empty map. Every request
     * therefore carries the device id and publication name with the remaining fields filled in.
     */
    private fun request(
        deviceId: String,
        token: String = "",
        topic: String = "",
        pushToken: String = "",
        tokens: Map<String, String> = emptyMap(),
    ): PushRequest = PushRequestGenerator(
        deviceId = deviceId, pub = getPublicationName(), token = token, topic = topic, pushToken = pushToken, tokens = tokens
    )
}
