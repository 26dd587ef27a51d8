/*
 * Shows a one-time full-screen tutorial dialog when the caller's trigger screen matches the
 * configured one. A boolean flag stored under resourceIds.displayKey decides whether the tutorial
 * was already seen. The dialog's button writes true to that key and dismisses, so later calls for
 * the same key show nothing.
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

open class BookmarksTutorial(
    private val sharedPreferences: SharedPreferences,
    private val resourceIds: ResourceIds
) : TutorialUseCase {
    override fun showTutorialDialog(
        context: Context,
        listener: View.OnClickListener?,
        triggerScreen: TriggerScreen
    ) {
        // Screens are matched by their toInt() values, not by object identity.
        if (triggerScreen.toInt() == resourceIds.triggerScreen.toInt()) {
            val displayKey = resourceIds.displayKey
            // Reads the stored flag according to its value type
            val valueClass: KClass<*> = Boolean::class
            // valueClass is Boolean::class, so the getBoolean branch runs; a key that was never
            // written reads as false, which means the tutorial is shown.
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
                    // The safe call skips the button setup when the layout has no view with
                    // buttonId.
                    findViewById<AppCompatButton>(resourceIds.buttonId)?.apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            sharedPreferences[resourceIds.displayKey] = true
                            dismiss()
                        }
                    }
                    // Because the dialog is not cancelable, back presses and outside taps do not
                    // close it; only the button dismisses it and records the flag.
                    setCancelable(false)
                    show()
                }
            }
        }
    }
}
