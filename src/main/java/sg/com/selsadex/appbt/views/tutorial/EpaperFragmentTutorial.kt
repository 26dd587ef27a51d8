/*
 * Shows a full-screen tutorial dialog when a trigger screen is configured and the Boolean under
 * resourceIds.displayKey is false or missing. The triggerScreen argument is never read, so any
 * call shows the dialog while the flag is unset. The flag is only read here and never written.
 */
package sg.com.selsadex.appbt.views.tutorial

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.mikepenz.aboutlibraries.ui.item.EpaperTutorialCloseListener
import kotlin.reflect.KClass
import sg.com.selsadex.appbt.R

open class EpaperFragmentTutorial(
    private val sharedPreferences: SharedPreferences,
    private val resourceIds: ResourceIds
) : TutorialUseCase {

    override fun showTutorialDialog(context: Context, listener: View.OnClickListener?, triggerScreen: TriggerScreen) {
        // A configured screen of TriggerScreen.NONE switches the tutorial off entirely, before the
        // preference is read.
        if (resourceIds.triggerScreen == TriggerScreen.NONE) return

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

            // The non-null cast requires the layout to contain a button with resourceIds.buttonId.
            // Without it, the call throws before the dialog is shown.
            val signupActionBtn = (dialog.findViewById(resourceIds.buttonId) as AppCompatButton)
            signupActionBtn.visibility = View.VISIBLE
            signupActionBtn.setOnClickListener(
                EpaperTutorialCloseListener(3, this, dialog)
            )
            dialog.setCancelable(false)
            dialog.show()
        }
    }
}
