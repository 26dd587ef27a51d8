/*
 * Shows a full-screen tutorial dialog on the configured trigger screen and sets its displayed flag
 * in SharedPreferences right after showing it. The dialog is kept in a field so a later call can
 * close it. Once the flag is set, the next call on the trigger screen skips the show branch,
 * dismisses the open dialog and writes the flag again. isDialogShow guards the field, which is
 * lateinit and unset until the first dialog is created.
 */
package sg.com.selsadex.appbt.views.tutorial

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import kotlin.reflect.KClass
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.set
import y4.SubscribeClickListenerAdapter

open class AuthorTutorial(private val sharedPreferences: SharedPreferences, private val resourceIds: ResourceIds) :
    TutorialUseCase {

    lateinit var dialog: Dialog

    override fun showTutorialDialog(context: Context, listener: View.OnClickListener?, triggerScreen: TriggerScreen) {
        if (triggerScreen.toInt() == resourceIds.triggerScreen.toInt()) {
            val displayKey = resourceIds.displayKey
            // Type-based preference read; only the Boolean branch applies here
            val valueClass: KClass<*> = Boolean::class
            val displayed: Boolean = when (valueClass) {
                String::class -> sharedPreferences.getString(displayKey, "") as Boolean
                Int::class -> sharedPreferences.getInt(displayKey, -1) as Boolean
                Boolean::class -> sharedPreferences.getBoolean(displayKey, false)
                Float::class -> sharedPreferences.getFloat(displayKey, -1.0F) as Boolean
                Long::class -> sharedPreferences.getLong(displayKey, -1L) as Boolean
                else -> throw UnsupportedOperationException("Not yet implemented")
            }
            if (!displayed) {
                // Each new dialog replaces the field, so this instance can only dismiss the last
                // one it created.
                dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                dialog.setContentView(resourceIds.layout)

                (dialog.findViewById(R.id.tutorialImg) as AppCompatImageView).setImageResource(resourceIds.imageId)

                // The nullable cast lets a layout without this button still show the dialog, just
                // with no action button.
                val actionBtn = dialog.findViewById(resourceIds.buttonId) as AppCompatButton?
                actionBtn?.apply {
                    visibility = View.VISIBLE
                    setOnClickListener(SubscribeClickListenerAdapter(this@AuthorTutorial, 3))
                }
                dialog.setCancelable(false)
                dialog.show()
                // The flag is written straight after show, so the tutorial counts as shown from
                // this call on, whatever the user does.
                sharedPreferences[resourceIds.displayKey] = true
                return
            }
        }
        // Reached when the screen does not match or the flag is already set. A dialog still
        // showing from this instance is closed, and on the trigger screen the flag is written again.
        if (isDialogShow()) dialog.dismiss()
        if (triggerScreen.toInt() == resourceIds.triggerScreen.toInt()) sharedPreferences[resourceIds.displayKey] = true
    }

    fun isDialogShow(): Boolean {
        // Checking isInitialized first avoids the exception a lateinit read throws before any
        // dialog exists.
        return this::dialog.isInitialized && dialog.isShowing
    }
}
