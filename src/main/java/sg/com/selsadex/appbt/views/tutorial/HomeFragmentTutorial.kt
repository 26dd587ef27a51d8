/*
 * Shows a full-screen tutorial dialog on the configured trigger screen while the flag under
 * resourceIds.displayKey is unset, and offers public methods to read and write that flag. The
 * dialog's button gets a SuccessClickListener that holds this instance, the trigger screen, the
 * caller's listener and the dialog. Showing the dialog by itself leaves the flag untouched.
 */
package sg.com.selsadex.appbt.views.tutorial

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import kotlin.reflect.KClass
import l5.SuccessClickListener
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.set

open class HomeFragmentTutorial(private val sharedPreferences: SharedPreferences, val resourceIds: ResourceIds) :
    TutorialUseCase {

    /**
     * Because && short-circuits, the preference is read only when the two screens match.
     */
    override fun showTutorialDialog(context: Context, listener: View.OnClickListener?, triggerScreen: TriggerScreen) {
        if ((
                triggerScreen.toInt() == resourceIds.triggerScreen.toInt() &&
                    !isTutorialDisplayed(resourceIds.displayKey)
                )
        ) {
            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog.setContentView(resourceIds.layout)

            (dialog.findViewById(R.id.tutorialImg) as AppCompatImageView).setImageResource(resourceIds.imageId)

            // Both casts are non-null, so the layout must hold R.id.tutorialImg and
            // resourceIds.buttonId, or the method throws.
            val userActionBtn = dialog.findViewById(resourceIds.buttonId) as AppCompatButton
            userActionBtn.visibility = View.VISIBLE
            userActionBtn.setOnClickListener(
                SuccessClickListener(this, triggerScreen, listener, dialog)
            )
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    fun isTutorialDisplayed(key: String): Boolean {
        // Type-based preference read; only the Boolean branch applies here
        val valueClass: KClass<*> = Boolean::class
        return when (valueClass) {
            String::class -> sharedPreferences.getString(key, "") as Boolean
            Int::class -> sharedPreferences.getInt(key, -1) as Boolean
            Boolean::class -> sharedPreferences.getBoolean(key, false)
            Float::class -> sharedPreferences.getFloat(key, -1.0F) as Boolean
            Long::class -> sharedPreferences.getLong(key, -1L) as Boolean
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    fun setTutorialDisplayed(key: String) {
        // Passes true to the imported set operator for this key. The show check skips the dialog
        // once getBoolean returns true for that key.
        sharedPreferences[key] = true
    }
}
