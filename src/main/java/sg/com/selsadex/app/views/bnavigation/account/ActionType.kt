/*
 * Closed set of actions for the account screen: the object cases carry no data, while the class
 * cases carry a show flag, a message or a URL.
 */
package sg.com.selsadex.app.views.bnavigation.account

sealed class ActionType {
  object Idle: ActionType()
  object ReloadSettingItems: ActionType()
  object RestartApp: ActionType()
  object ShowDialog: ActionType()
  object LaunchLoginActivity: ActionType()
  object VersionClicked: ActionType()
  class Loading(val show: Boolean): ActionType()
  class NotificationLoading(val show: Boolean): ActionType()
  class NotificationError(val message: String): ActionType()
  class LogoutError(val message: String): ActionType()
  class WebViewLoad(val url: String): ActionType()
}
