package sg.com.selsadex.appbt.views.bnavigation.account.listeners

/**
 * Reports logout progress, failure and the resulting login state.
 */
interface LogoutSettingListener {
    /**
     * Update UI for new login state.
     */
    fun updateLogin()

    /**
     * Show logout error
     */
    fun showLogoutError(error: Throwable)

    /**
     * Show/hide progress dialog.
     */
    fun showLogoutProgressDialog(isShow: Boolean)

}
