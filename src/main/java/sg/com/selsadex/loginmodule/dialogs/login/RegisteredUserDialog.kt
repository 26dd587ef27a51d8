/*
 * Behaves exactly like LoginDefaultDialog but inflates the fragment_login_registered layout
 * instead.
 */
package sg.com.selsadex.loginmodule.dialogs.login

import android.content.Context
import sg.com.selsadex.loginmodule.R

class RegisteredUserDialog (
    context: Context,
    dialogInfo: DialogInfo? = null,
    private val callback: (isLogin: Boolean) -> Unit
) : LoginDefaultDialog(context, dialogInfo, callback) {
    override val layoutResId = R.layout.fragment_login_registered
}
