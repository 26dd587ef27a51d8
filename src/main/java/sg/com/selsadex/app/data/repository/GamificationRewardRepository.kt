/*
 * Declares the gamification reward calls, each exposed as a flow of Resource states wrapping a
 * GamificationRewardResponse.
 */
package sg.com.selsadex.app.data.repository

import kotlinx.coroutines.flow.Flow
import sg.com.selsadex.app.data.source.remote.GamificationRewardResponse
import sg.com.selsadex.app.data.source.remote.Resource

interface GamificationRewardRepository {
    fun getLoginFree(url: String): Flow<Resource<GamificationRewardResponse>>

    fun getUserDetails(): Flow<Resource<GamificationRewardResponse>>

}
