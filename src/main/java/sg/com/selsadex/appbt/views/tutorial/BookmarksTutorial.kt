/*
 * Shows a full-screen tutorial dialog when the caller's screen matches the configured trigger
 * screen and the Boolean under resourceIds.displayKey is false or missing. Nothing in this class
 * writes that flag, so whether the dialog appears again on a later call depends on code outside
 * it. The button's listener receives this instance and the dialog.
 */
package sg.com.selsadex.appbt.views.tutorial

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.mikepenz.aboutlibraries.ui.item.BookmarksTutorialCloseListener
import kotlin.reflect.KClass
import sg.com.selsadex.appbt.R

open class BookmarksTutorial(private val sharedPreferences: SharedPreferences, private val resourceIds: ResourceIds) :
    TutorialUseCase {
    override fun showTutorialDialog(context: Context, listener: View.OnClickListener?, triggerScreen: TriggerScreen) {
        // The preference is read only on the trigger screen. Any other screen returns without
        // doing anything.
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
                val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                dialog.setContentView(resourceIds.layout)

                (dialog.findViewById(R.id.tutorialImg) as AppCompatImageView).setImageResource(resourceIds.imageId)

                // The nullable cast tolerates a missing button, in which case the dialog shows
                // with no action button.
                val migrationActionBtn = dialog.findViewById(resourceIds.buttonId) as AppCompatButton?
                migrationActionBtn?.apply {
                    visibility = View.VISIBLE
                    setOnClickListener(BookmarksTutorialCloseListener(2, this@BookmarksTutorial, dialog))
                }
                // With cancel turned off, the back key cannot close the dialog.
                dialog.setCancelable(false)
                dialog.show()
            }
        }
    }
}
