/*
 * Gates the reorderable menu behind login: with no user logged in it shows a login dialog whose
 * next page deep-links to the reorderable menu screen, and edit mode can be on only for a
 * logged-in user.
 */
package sg.com.selsadex.app.views.reorderablemenu

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.koin.core.component.KoinComponent
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.dialogs.login.LoginDialogFactory

class ReorderableMenuUseCase(
    private val loginDialogFactory: LoginDialogFactory,
    private val activityLauncher: ActivityLauncher,
    private val loginManager: LoginManager,
) : KoinComponent {

    /**
     * Supplies a fresh toggle state starting at false, so the cancel listener gets a holder that
     * no caller reads.
     */
    fun execute(context: Context): Boolean = execute(mutableToggleState = mutableStateOf(false), context)

    fun execute(mutableToggleState: MutableState<Boolean>, context: Context): Boolean {
        if (loginManager.isUserLoggedIn().not()) {
            loginDialogFactory.create(
                context = context,
                type = LoginDialogFactory.Type.SHOW_LOGIN_REORDER_MENU,
                onNextPage = { activityLauncher.deepLinkReorderableMenuScreen(context) }
            ).apply {
                setOnCancelListener(ReorderableMenuCancelListener(useCase = this@ReorderableMenuUseCase, toggleState = mutableToggleState))
                show()
            }
        }
        // Login status is read again here rather than reusing the first check.
        return loginManager.isUserLoggedIn()
    }

    fun updateEditableState(editState: MutableState<Boolean>, buttonIsToggled: Boolean) {
        // For example, toggled true while logged out gives false; edit mode is true only when both
        // hold.
        editState.value = loginManager.isUserLoggedIn() && buttonIsToggled
    }

}
