/*
 * Single-method callback that hands a ZbLoginResult back to whoever implements it.
 */
package sg.com.selsadex.app.views.bnavigation

import sg.com.selsadex.app.login.ZbLoginResult

interface ActivityLauncherLoginCallback {
    fun onResult(result: ZbLoginResult)
}
