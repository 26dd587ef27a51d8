/*
 * Shows a one-time, full-screen tutorial dialog, but only when the caller's trigger screen matches
 * the configured one. Whether the tutorial was seen is stored as a boolean preference under the
 * display key. Showing the dialog does not write that key itself; setTutorialDisplayed writes it.
 */
package sg.com.selsadex.app.views.tutorial

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import listeners.TutorialClickListener
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.utils.set
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen

/**
 * This object is responsible for showing and managing article tutorial
 */
open class ArticleTutorial(
    private val preferences: SharedPreferences,
    val resourceIds: ResourceIds
) : TutorialUseCase {

    fun isTutorialDisplayed(key: String): Boolean {
        // A missing key reads as false, so the tutorial counts as unseen until the key is set.
        return preferences.getBoolean(key, false)
    }

    fun setTutorialDisplayed(key: String) {
        preferences[key] = true
    }

    override fun showTutorialDialog(context: Context, listener: View.OnClickListener?, triggerScreen: TriggerScreen) {
        // Screens are compared by their integer values, and a mismatch returns without touching
        // preferences or any dialog.
        if (triggerScreen.toInt() != resourceIds.triggerScreen.toInt()) return

        if (!isTutorialDisplayed(resourceIds.displayKey)) {
            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog.apply {
                setContentView(resourceIds.layout)
                findViewById<AppCompatImageView>(AppResources.id.tutorialImg).setImageResource(resourceIds.imageId)
                findViewById<AppCompatButton>(resourceIds.buttonId).apply {
                    visibility = View.VISIBLE
                    setOnClickListener(
                        TutorialClickListener(
                            this@ArticleTutorial,
                            triggerScreen,
                            listener,
                            dialog,
                            0
                        )
                    )
                }
                // Back presses cannot close the dialog, so the button's listener is the way out.
                setCancelable(false)
            }
            // Nothing here writes the display key, so each matching call shows a new dialog until
            // the key is set.
            dialog.show()
        }
    }

}
