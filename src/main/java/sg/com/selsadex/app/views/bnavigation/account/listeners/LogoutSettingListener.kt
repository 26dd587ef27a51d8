/*
 * Callbacks for reporting a logout error, toggling a progress dialog and updating login.
 */
package sg.com.selsadex.app.views.bnavigation.account.listeners

interface LogoutSettingListener {
    fun showLogoutError(error: Throwable)
    fun showLogoutProgressDialog(isShow: Boolean)
    fun updateLogin()
}
