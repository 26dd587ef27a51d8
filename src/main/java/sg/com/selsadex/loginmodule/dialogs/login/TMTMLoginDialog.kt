/*
 * LoginDefaultDialog with the same fragment_login_subscribe layout, created for SHOW_TM_LOGIN_TM,
 * so its behaviour matches the base dialog.
 */
package sg.com.selsadex.loginmodule.dialogs.login

import android.content.Context
import sg.com.selsadex.loginmodule.R

class TMTMLoginDialog (
    context: Context,
    dialogInfo: DialogInfo? = null,
    private val callback: (isLogin: Boolean) -> Unit
) : LoginDefaultDialog(context, dialogInfo, callback) {
    override val layoutResId = R.layout.fragment_login_subscribe
}
