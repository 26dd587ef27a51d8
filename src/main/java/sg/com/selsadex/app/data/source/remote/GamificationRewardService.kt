/*
 * Retrofit endpoints for reward data, both suspending and decoding into one response type.
 */
package sg.com.selsadex.app.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Query

interface GamificationRewardService {
    /**
     * Paths have no leading slash, so they resolve against the Retrofit base URL.
     */
    @GET("rewards/user/zb")
    suspend fun getUserDetails(): GamificationRewardResponse?

    @GET("rewards/user/h5/zb")
    suspend fun getLoginFree(
        @Query("redirect") url: String
    ): GamificationRewardResponse?
}
