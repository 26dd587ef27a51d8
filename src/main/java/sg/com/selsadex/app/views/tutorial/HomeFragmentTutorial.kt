/*
 * Shows a one-time full-screen tutorial dialog for the matching trigger screen and passes the
 * button click on to the caller. Reading and writing the seen flag are split into public methods.
 * showTutorialDialog uses these methods, and SettingNotificationsTutorial inherits the whole flow.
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

open class HomeFragmentTutorial(
    private val sharedPreferences: SharedPreferences,
    private val resourceIds: ResourceIds
) : TutorialUseCase {

    /**
     * Returns the stored boolean for key, or false when the key was never written; valueClass is
     * Boolean::class, so only the getBoolean branch is taken.
     */
    fun isTutorialDisplayed(key: String): Boolean {
        // Reads the stored flag according to its value type
        val valueClass: KClass<*> = Boolean::class
        return when (valueClass) {
            String::class -> sharedPreferences.getString(key, "") as Boolean
            Int::class -> sharedPreferences.getInt(key, -1) as Boolean
            Boolean::class -> sharedPreferences.getBoolean(key, false)
            Float::class -> sharedPreferences.getFloat(key, -1.0f) as Boolean
            Long::class -> sharedPreferences.getLong(key, -1L) as Boolean
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    /**
     * Marks key as shown through the imported set operator, and isTutorialDisplayed then reads the
     * key back as true.
     */
    fun setTutorialDisplayed(key: String) {
        sharedPreferences[key] = true
    }

    override fun showTutorialDialog(
        context: Context,
        listener: View.OnClickListener?,
        triggerScreen: TriggerScreen
    ) {
        // The match is by toInt(): a TriggerScreen with the same integer value as the configured
        // one shows the dialog.
        if (triggerScreen.toInt() == resourceIds.triggerScreen.toInt()) {
            val isTutorialDisplayed = isTutorialDisplayed(resourceIds.displayKey)
            if (!isTutorialDisplayed) {
                val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                dialog.apply {
                    setContentView(resourceIds.layout)
                    findViewById<AppCompatImageView>(R.id.tutorialImg).setImageResource(resourceIds.imageId)
                    findViewById<AppCompatButton>(resourceIds.buttonId).apply {
                        visibility = View.VISIBLE
                        // The flag is stored and the dialog dismissed, and only then is the
                        // optional listener given the clicked button view.
                        setOnClickListener { view ->
                            setTutorialDisplayed(resourceIds.displayKey)
                            dismiss()
                            listener?.onClick(view)
                        }
                    }
                    setCancelable(false)
                    show()
                }
            }
        }
    }
}
