/*
 * Keeps the reorderable menu's edit mode behind login. When the user is logged out, execute shows
 * a login dialog whose positive choice opens the login activity, and cancelling it turns the edit
 * toggle off. The return value is simply the login status at the moment of the call.
 */
package sg.com.selsadex.appbt.views.reorderablemenu

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.koin.core.component.KoinComponent
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.dialogs.login.LoginDialogFactory

class ReorderableMenuUseCase(
    private val loginDialogFactory: LoginDialogFactory,
    private val activityLauncher: ActivityLauncher,
    private val loginManager: LoginManager
) : KoinComponent {

    fun execute(context: Context):Boolean{
        // Throwaway state, so cancelling the dialog here changes nothing a caller can see.
        val state = mutableStateOf(false)
       return execute(state,context)
    }

    /**
     * Login status overrides the request: a logged-out user always ends with false, even when
     * buttonIsToggled is true.
     */
    fun updateEditableState(editState: MutableState<Boolean>, buttonIsToggled: Boolean) {
        if (loginManager.isUserLoggedIn()) {
            editState.value = buttonIsToggled
        } else {
            editState.value = false
        }
    }

    /**
     * dialog.show() does not block, so a logged-out user gets false straight away; the toggle
     * changes later only through the cancel listener.
     */
    fun execute(mutableToggleState: MutableState<Boolean>,context: Context): Boolean {
        if(!loginManager.isUserLoggedIn()) {
            val dialog: Dialog = loginDialogFactory.create(
                context,
                LoginDialogFactory.Type.SHOW_LOGIN_REORDER_MENU
            ) { state ->
                if (state) {
                    // Only a positive choice opens login, tagged with the menu screen name.
                    activityLauncher.launchLoginActivity(
                        context,
                        AnalyticManager.ScreenName.MENU.value
                    )
                }
            }
            // Back press or outside touch resets the toggle, which yields false while still logged
            // out.
            dialog.setOnCancelListener {
                updateEditableState(mutableToggleState, false)
            }
            dialog.show()
        }
        return loginManager.isUserLoggedIn()
    }
}
