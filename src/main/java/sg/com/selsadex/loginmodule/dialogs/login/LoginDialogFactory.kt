/*
 * Declares a factory that builds a login or subscribe prompt Dialog for a Type. The DialogInfo
 * argument is optional, and the callback defaults to a no-op, so callers may omit both.
 */
package sg.com.selsadex.loginmodule.dialogs.login

import android.app.Dialog
import android.content.Context

interface LoginDialogFactory {

    fun create(
        context: Context,
        type: Type,
        dialogInfo: DialogInfo? = null,
        callback: (Boolean) -> Unit = { }
    ): Dialog

    /**
     * Each constant selects which login or subscribe prompt create builds.
     */
    enum class Type {
        SHOW_LOGIN_TTS,
        SHOW_LOGIN_BOOKMARK,
        SHOW_LOGIN_REORDER_MENU,
        SHOW_LOGIN_CUSTOMISED_MENU,
        SHOW_LOGIN_SUBSCRIBE,
        SHOW_SUBSCRIBE,
        SHOW_REGISTERED,
        SHOW_TM_LOGIN_TM,
        SHOW_TM_LOGIN_TABLA,
        SHOW_LOGIN_SUBSCRIBE_FOR_LIMITED_USER
    }
}
