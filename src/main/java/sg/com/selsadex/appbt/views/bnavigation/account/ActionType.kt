/*
 * Lists the one-off events sent to the account screen, some of which carry a flag, message or url.
 */
package sg.com.selsadex.appbt.views.bnavigation.account

sealed class ActionType {
    object Idle: ActionType()
    object ShowDialog: ActionType()
    object LaunchLoginActivity : ActionType()
    class Loading (val show: Boolean): ActionType()
    class LogoutError (val message: String): ActionType()

    class WebViewLoad (val url: String): ActionType()
    object VersionClicked: ActionType()
    object RestartApp: ActionType()
}
