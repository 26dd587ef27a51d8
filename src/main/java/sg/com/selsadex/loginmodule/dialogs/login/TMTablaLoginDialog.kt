/*
 * LoginDefaultDialog that only swaps in the fragment_login_tm_tabla layout, whose button and text
 * ids drive the same callbacks and texts.
 */
package sg.com.selsadex.loginmodule.dialogs.login

import android.content.Context
import sg.com.selsadex.loginmodule.R

class TMTablaLoginDialog (
    context: Context,
    dialogInfo: DialogInfo? = null,
    private val callback: (isLogin: Boolean) -> Unit
) : LoginDefaultDialog(context, dialogInfo, callback) {
    override val layoutResId = R.layout.fragment_login_tm_tabla
}
