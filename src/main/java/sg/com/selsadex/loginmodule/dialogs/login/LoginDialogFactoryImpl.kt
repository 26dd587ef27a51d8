/*
 * Maps a LoginDialogFactory.Type to a concrete dialog, handing on the context, optional DialogInfo
 * and callback. Any type not listed falls back to LoginDefaultDialog.
 */
package sg.com.selsadex.loginmodule.dialogs.login

import android.app.Dialog
import android.content.Context

class LoginDialogFactoryImpl : LoginDialogFactory {
    override fun create(
        context: Context,
        type: LoginDialogFactory.Type,
        dialogInfo: DialogInfo?,
        callback: (isLogin: Boolean) -> Unit,
    ): Dialog = when (type) {
        LoginDialogFactory.Type.SHOW_REGISTERED -> RegisteredUserDialog(context, dialogInfo, callback)
        // ShowSubscribeDialog takes no DialogInfo, so any given headline or description is not
        // shown.
        LoginDialogFactory.Type.SHOW_SUBSCRIBE -> ShowSubscribeDialog(context, callback)
        LoginDialogFactory.Type.SHOW_TM_LOGIN_TM -> TMTMLoginDialog(context, dialogInfo, callback)
        LoginDialogFactory.Type.SHOW_TM_LOGIN_TABLA -> TMTablaLoginDialog(context, dialogInfo, callback)
        else -> LoginDefaultDialog(context, dialogInfo, callback)
    }
}
