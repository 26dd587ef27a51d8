/*
 * Wraps the two gamification service calls in cold flows that emit Loading, then either Success
 * with the response or an Error built from the caught exception, logging each failure through
 * Timber.
 */
package sg.com.selsadex.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import sg.com.selsadex.app.data.source.remote.GamificationRewardResponse
import sg.com.selsadex.app.data.source.remote.GamificationRewardService
import sg.com.selsadex.app.data.source.remote.Resource
import timber.log.Timber

class GamificationRewardRepositoryImpl(private val gamificationRewardService: GamificationRewardService) : GamificationRewardRepository {
    /**
     * The url goes to the service unchanged, and every new collection of the flow repeats the
     * request.
     */
    override fun getLoginFree(url: String): Flow<Resource<GamificationRewardResponse>> =
        flow {
            emit(Resource.Loading())
            // The try sits inside the flow, so a failure becomes an emitted Error instead of
            // ending the flow with an exception.
            try {
                val response = gamificationRewardService.getLoginFree(url)
                emit(Resource.Success(response))
            } catch (e: Exception) {
                Timber.e(e)
                emit(getResourceError(e))
            }
        }

    override fun getUserDetails(): Flow<Resource<GamificationRewardResponse>> =
        flow {
            emit(Resource.Loading())
            try {
                val response = gamificationRewardService.getUserDetails()
                emit(Resource.Success(response))
            } catch (e: Exception) {
                Timber.e(e)
                emit(getResourceError(e))
            }
        }

    /**
     * Generic so both flows can share it; a null exception message falls back to a fixed text.
     */
    private fun <T> getResourceError(e: Exception): Resource<T> =
        Resource.Error(message = e.message ?: "Oops, something went wrong!", throwable = e)

}
