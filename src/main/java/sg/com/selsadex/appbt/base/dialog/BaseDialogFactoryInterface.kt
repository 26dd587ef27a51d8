/*
 * Declares the contract for building dialogs by type. Every text and listener defaults to null, so
 * callers pass only what the dialog should show.
 */
package sg.com.selsadex.appbt.base.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

interface BaseDialogFactoryInterface {

    enum class Type {
        ERROR
    }

    fun create(
        type: Type,
        context: Context,
        title: String? = null,
        description: String? = null,
        primaryButtonText: String? = null,
        primaryButtonListener: DialogInterface.OnClickListener? = null,
        secondaryButtonText: String? = null,
        secondaryButtonListener: DialogInterface.OnClickListener? = null
    ): Dialog
}
