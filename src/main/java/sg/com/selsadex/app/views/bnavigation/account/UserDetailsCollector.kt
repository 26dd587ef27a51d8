package sg.com.selsadex.app.views.bnavigation.account

import kotlinx.coroutines.flow.FlowCollector
import sg.com.selsadex.app.data.source.remote.GamificationRewardResponse
import sg.com.selsadex.app.data.source.remote.Resource

/**
 * Carries each result of the user details request into the view model's gamification state:
 * loading keeps the shown values, a response sets the user, an error ends loading with its cause.
 */
class UserDetailsCollector(
    private val viewModel: AccountViewModel
) : FlowCollector<Resource<GamificationRewardResponse>> {
    override suspend fun emit(value: Resource<GamificationRewardResponse>) {
        val state = viewModel.gamificationMutableState
        state.value = when (value) {
            is Resource.Loading -> state.value.copy(isLoading = true)
            is Resource.Success -> state.value.copy(
                user = value.data?.data?.user, isLoading = false, error = null
            )
            is Resource.Error -> state.value.copy(
                isLoading = false, error = value.throwable ?: Exception(value.message)
            )
        }
    }
}
