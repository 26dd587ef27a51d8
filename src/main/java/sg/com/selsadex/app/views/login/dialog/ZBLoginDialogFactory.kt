package sg.com.selsadex.app.views.login.dialog

import android.app.Dialog
import android.content.Context
import sg.com.selsadex.loginmodule.dialogs.login.DialogInfo
import sg.com.selsadex.loginmodule.dialogs.login.LoginDialogFactory

class ZBLoginDialogFactory : LoginDialogFactory {

    /**
     * dialogInfo is ignored; every type gets the same dialog class, which adapts itself to type.
     */
    override fun create(context: Context, type: LoginDialogFactory.Type, dialogInfo: DialogInfo?, callback: (Boolean) -> Unit): Dialog = ZBLoginSubscribeRequestDialog(context, type, callback)
}
