/*
 * Contract for building an Android Dialog from a Type, string arguments and two optional callbacks
 * that default to null when omitted.
 */
package sg.com.selsadex.appbt.utils.dialog

import android.app.Dialog
import android.content.Context

interface DialogFactory {

    enum class Type() {
        FULLSCREEN_LOADING,
        SUCCESS,
        ERROR,
        MIGRATION,
        SIGNUP_INFO
    }

    fun create(
        context: Context,
        type: Type,
        args: Array<String>,
        approveCallback: (() -> Unit)? = null,
        dismissCallback: (() -> Unit)? = null
    ): Dialog
}
