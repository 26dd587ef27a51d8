/*
 * Gives the login module this app's dialog: each request builds a ZBLoginSubscribeRequestDialog
 * from the context, type and callback, and dialogInfo goes unused.
 */
package sg.com.selsadex.appbt.views.login.dialog

import android.app.Dialog
import android.content.Context
import sg.com.selsadex.loginmodule.dialogs.login.DialogInfo
import sg.com.selsadex.loginmodule.dialogs.login.LoginDialogFactory

class ZBLoginDialogFactory : LoginDialogFactory {
    override fun create(
        context: Context,
        type: LoginDialogFactory.Type,
        dialogInfo: DialogInfo?,
        callback: (Boolean) -> Unit
    ): Dialog {
        return ZBLoginSubscribeRequestDialog(context,type,callback)
    }
}
