/*
 * Declares Retrofit endpoints for push registration and topic subscriptions per publication.
 * Writes send a PushRequest and decode a PushResponse, while reads decode PushResponsePublication.
 * Every method returns a plain Single, so any non-2xx status reaches the caller through onError.
 */
package sg.com.selsadex.network.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import sg.com.selsadex.network.model.internal.PushRequest
import sg.com.selsadex.network.model.internal.PushResponse
import sg.com.selsadex.network.model.internal.PushResponsePublication

interface PushApiService {

    /**
     * The PUT here and the GET in getSubscribedTopics share one path. The GET names the device in
     * the deviceId query, while this PUT sends its data in the body.
     */
    @PUT("push/mytopics/{publication}")
    fun updateSubscribedTopics(
        @Path("publication") publication: String,
        @Body pushRequest: PushRequest
    ): Single<PushResponse>

    /*
     * The calls below are the other actions of PushApiActionType that the app's PushDataRepo makes; no file gives
     * their paths, so they follow the one above: the action under push/, then the publication.
     */
    @POST("push/register/{publication}")
    fun register(@Path("publication") publication: String, @Body pushRequest: PushRequest): Single<PushResponse>

    @POST("push/unregister/{publication}")
    fun unregister(@Path("publication") publication: String, @Body pushRequest: PushRequest): Single<PushResponse>

    @POST("push/token/{publication}")
    fun registerToken(@Path("publication") publication: String, @Body pushRequest: PushRequest): Single<PushResponse>

    @POST("push/subscribe/{publication}")
    fun subscribeToTopic(@Path("publication") publication: String, @Body pushRequest: PushRequest): Single<PushResponse>

    @POST("push/unsubscribe/{publication}")
    fun unsubscribeToTopic(@Path("publication") publication: String, @Body pushRequest: PushRequest): Single<PushResponse>

    /**
     * This takes no device id, unlike getSubscribedTopics, so it covers the topics of a
     * publication rather than one device's choices.
     */
    @GET("push/topics/{publication}")
    fun getSubscriptionTopicsForPublication(@Path("publication") publication: String): Single<PushResponsePublication>

    @GET("push/mytopics/{publication}")
    fun getSubscribedTopics(
        @Path("publication") publication: String,
        @Query("deviceId") deviceId: String
    ): Single<PushResponsePublication>
}
