/*
 * Declares a factory that builds a Dialog for a given biometric Type, with an optional Boolean
 * callback that defaults to null.
 */
package sg.com.selsadex.loginmodule.dialogs.biometric

import android.app.Dialog
import android.content.Context

interface BiometricDialogFactory {

    fun create(
        context: Context,
        type: Type,
        callback: ((Boolean) -> Unit)? = null
    ): Dialog

    enum class Pub { ST, BT, ZB }

    /**
     * Each constant selects which biometric dialog create builds.
     */
    enum class Type {
        ENABLE_BIO_REQUEST,
        BIO_ALLOWED,
        BIO_NOT_ALLOWED,
        PROMPT_NO_FP_ENROLLED,
        FACE_ID_DENIED
    }
}
