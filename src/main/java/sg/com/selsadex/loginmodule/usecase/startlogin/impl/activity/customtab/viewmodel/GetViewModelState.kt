/*
 * Derives read-only flags from the current values of the view model's UI-state and command
 * LiveData. The values are read on each access, so the flags track the latest state.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.viewmodel

import androidx.lifecycle.LiveData
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlActivityCommand
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlActivityState

internal class GetViewModelState(
    private val uiState: LiveData<LoginRedirectUrlActivityState>,
    private val command: LiveData<LoginRedirectUrlActivityCommand>,
) {
    /**
     * True until any UI state has been posted.
     */
    val isInitialState: Boolean get() =
        uiState.value == null
    /**
     * True only when the latest command is LaunchLoginPages and the UI state is null or Empty;
     * Loading and every other state give false.
     */
    val isShowingWebLoginPages: Boolean get() =
        command.value is LoginRedirectUrlActivityCommand.LaunchLoginPages && uiState.value != LoginRedirectUrlActivityState.Loading && (uiState.value == null || uiState.value == LoginRedirectUrlActivityState.Empty || uiState.value == LoginRedirectUrlActivityState.Loading)
}
