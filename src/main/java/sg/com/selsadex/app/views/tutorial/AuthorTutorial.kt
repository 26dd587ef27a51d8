package sg.com.selsadex.app.views.tutorial

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import app.callbacks.ClickDispatcher
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.utils.set
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen

/**
 * This object is responsible for showing and managing author tutorial
 */
open class AuthorTutorial(
    private val preferences: SharedPreferences,
    private val resourceIds: ResourceIds
) : TutorialUseCase {

    lateinit var dialog: Dialog

    /**
     * False before the first dialog is built. The isInitialized check guards the lateinit access.
     */
    val isDialogShow: Boolean
        get() {
            return this::dialog.isInitialized && dialog.isShowing
        }

    /**
     * Every call on the trigger screen ends with the key set. A non-matching screen or an
     * already-seen tutorial dismisses any showing dialog, and a newly shown dialog sets the key
     * right after show(). A non-matching screen leaves the key as it is.
     */
    override fun showTutorialDialog(context: Context, listener: View.OnClickListener?, triggerScreen: TriggerScreen) {
        if (triggerScreen.toInt() != resourceIds.triggerScreen.toInt()) {
            if (isDialogShow) dialog.dismiss()
            return
        }

        if (preferences.getBoolean(resourceIds.displayKey, false)) {
            if (isDialogShow) dialog.dismiss()
            preferences[resourceIds.displayKey] = true
            return
        }

        // Each display replaces the stored dialog reference, so isDialogShow tracks only the
        // latest one.
        dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(resourceIds.layout)
            findViewById<AppCompatImageView>(AppResources.id.tutorialImg).setImageResource(resourceIds.imageId)
            findViewById<AppCompatButton>(resourceIds.buttonId)?.apply {
                visibility = View.VISIBLE
                setOnClickListener(ClickDispatcher(this@AuthorTutorial, 27))
            }
            setCancelable(false)
        }
        dialog.show()
        preferences[resourceIds.displayKey] = true
    }

}
