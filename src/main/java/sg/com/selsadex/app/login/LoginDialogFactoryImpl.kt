/*
 * Builds login dialogs for LoginDialogFactory, where every Type value yields a LoginDefaultDialog
 * that gets the context, info and callback unchanged.
 */
package sg.com.selsadex.app.login

import android.app.Dialog
import android.content.Context
import sg.com.selsadex.loginmodule.dialogs.login.DialogInfo
import sg.com.selsadex.loginmodule.dialogs.login.LoginDefaultDialog
import sg.com.selsadex.loginmodule.dialogs.login.LoginDialogFactory

class LoginDialogFactoryImpl : LoginDialogFactory {
    override fun create(
        context: Context,
        type: LoginDialogFactory.Type,
        dialogInfo: DialogInfo?,
        callback: (Boolean) -> Unit
    ): Dialog {
        return when (type) {
            else -> {
                LoginDefaultDialog(context, dialogInfo, callback)
            }
        }
    }
}
