/*
 * Shows a one-time full-screen tutorial dialog built from the configured layout and image, gated
 * on a boolean preference flag. It ignores the triggerScreen argument and acts whenever the
 * configured trigger screen is anything other than NONE. Pressing the button stores true under
 * displayKey and dismisses the dialog, so it is not shown again.
 */
package sg.com.selsadex.app.views.tutorial

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import kotlin.reflect.KClass
import sg.com.selsadex.app.R
import sg.com.selsadex.app.utils.set
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen

open class EpaperFragmentTutorial(
    private val sharedPreferences: SharedPreferences,
    private val resourceIds: ResourceIds
) : TutorialUseCase {

    override fun showTutorialDialog(
        context: Context,
        listener: View.OnClickListener?,
        triggerScreen: TriggerScreen
    ) {
        if (resourceIds.triggerScreen != TriggerScreen.NONE) {
            val displayKey = resourceIds.displayKey
            // Reads the stored flag according to its value type
            val valueClass: KClass<*> = Boolean::class
            // With valueClass fixed to Boolean::class, only getBoolean with a default of false is
            // reached, so an absent key means the tutorial has not been shown yet.
            val isTutorialDisplayed: Boolean = when (valueClass) {
                String::class -> sharedPreferences.getString(displayKey, "") as Boolean
                Int::class -> sharedPreferences.getInt(displayKey, -1) as Boolean
                Boolean::class -> sharedPreferences.getBoolean(displayKey, false)
                Float::class -> sharedPreferences.getFloat(displayKey, -1.0f) as Boolean
                Long::class -> sharedPreferences.getLong(displayKey, -1L) as Boolean
                else -> throw UnsupportedOperationException("Not yet implemented")
            }
            if (!isTutorialDisplayed) {
                val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                dialog.apply {
                    setContentView(resourceIds.layout)
                    findViewById<AppCompatImageView>(R.id.tutorialImg).setImageResource(resourceIds.imageId)
                    findViewById<AppCompatButton>(resourceIds.buttonId).apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            // The flag is written before dismissing, so the next call's getBoolean
                            // returns true and the dialog is skipped.
                            sharedPreferences[resourceIds.displayKey] = true
                            dismiss()
                        }
                    }
                    // Because the dialog is not cancelable, back presses cannot close it without
                    // the flag being recorded.
                    setCancelable(false)
                    show()
                }
            }
        }
    }
}
