/*
 * Models the link prompt's UI phases as a closed set of states. For each state it derives whether
 * work is in progress, which LinkStatus to report and which ScreenHolder screen to show. The
 * hierarchy is sealed and each mapping is an exhaustive when with no else branch, so adding a
 * state forces every mapping to be updated.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.viewmodel

import sg.com.selsadex.platform.android.iaplinker.core.LinkStatus
import sg.com.selsadex.platform.android.iaplinker.core.PromptScreen
import sg.com.selsadex.platform.android.iaplinker.ui.activity.ScreenHolder

sealed class UiState {
	data object Idle : UiState()
	data object Loading : UiState()
	data object Success : UiState()
	data object Error: UiState()
	/**
	 * A retry after a generic error counts as loading, yet it still reports FAILED and keeps the
	 * error screen.
	 */
	data object Retrying : UiState()
	data object NetworkError: UiState()
	/**
	 * The network-error counterpart of Retrying, and it shares the network error screen.
	 */
	data object RetryingNetworkError : UiState()
}

/**
 * True only for the three in-progress states; Idle before any attempt is not loading.
 */
internal fun UiState.isLoading(): Boolean =
	when(this) {
		is UiState.Loading,
		is UiState.Retrying,
		is UiState.RetryingNetworkError -> true

		is UiState.Idle,
		is UiState.Success,
		is UiState.Error,
		is UiState.NetworkError -> false
}

/**
 * Maps UI state to the corresponding [LinkStatus].
 * A [UiState.RetryingNetworkError] maps to [LinkStatus.FAILED].
 */
internal fun UiState.linkStatus(): LinkStatus =
	when (this) {
		is UiState.Idle -> LinkStatus.UNLINKED
		is UiState.Loading -> LinkStatus.UNLINKED
		is UiState.Success -> LinkStatus.LINKED
		is UiState.Error -> LinkStatus.FAILED
		is UiState.Retrying -> LinkStatus.FAILED
		is UiState.NetworkError -> LinkStatus.FAILED
		is UiState.RetryingNetworkError -> LinkStatus.FAILED
	}

/**
 * Maps UI state to the corresponding [sg.com.selsadex.platform.android.iaplinker.core.PromptScreen] held by
 * [ScreenHolder].
 */
internal fun UiState.screenFromHolder(): PromptScreen? = when (this) {
	is UiState.Idle -> ScreenHolder.mainScreen
	is UiState.Loading -> ScreenHolder.mainScreen
	is UiState.Success -> ScreenHolder.successScreen
	is UiState.Error -> ScreenHolder.errorScreen
	is UiState.Retrying -> ScreenHolder.errorScreen
	is UiState.NetworkError -> ScreenHolder.networkErrorScreen
	is UiState.RetryingNetworkError -> ScreenHolder.networkErrorScreen
}
