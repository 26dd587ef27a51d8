/*
 * Turns keyword validation states into UI reactions as a lifecycle Observer. A reached limit opens
 * one of two dialogs, chosen by subscription status. A missing user session opens the login
 * screen. Every other state is ignored.
 */
package sg.com.selsadex.appbt.views.keywords.listeners

import android.app.Activity
import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.utils.dialog.KeywordDialogUseCase
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher
import sg.com.selsadex.appbt.views.keywords.KeywordValidationState

class KeywordValidationStateObserver(
    private val activity: Activity,
    private val launcher: ActivityLauncher,
    private val keywordDialogUseCase: KeywordDialogUseCase,
) : Observer<KeywordValidationState> {
    override fun onChanged(state: KeywordValidationState) {
        when (state) {
            is KeywordValidationState.LimitReached -> {
                // Subscribers get the plain limit dialog, and everyone else gets the subscribe
                // dialog; both receive the same limit and page name.
                if (state.isSubscriber) {
                    keywordDialogUseCase.showKeywordLimitDialog(state.keywordLimit, state.pageName)
                } else {
                    keywordDialogUseCase.showKeywordSubscribeDialog(
                        state.keywordLimit,
                        state.pageName
                    )
                }
            }

            is KeywordValidationState.NoUserSession -> launcher.launchLoginActivity(activity)
            else -> Unit
        }
    }
}
