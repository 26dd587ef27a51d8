package sg.com.selsadex.app.views.tutorial

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KClass
import sg.com.selsadex.app.R
import sg.com.selsadex.app.utils.set
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen

/**
 * One dialog holder shared through instance; its context and preferences are those of the latest
 * show() call.
 */
class SingletonDialog {

    var dialog: Dialog? = null
    private var context: Context? = null
    lateinit var sharedPreferences: SharedPreferences

    /**
     * context is set only by show(); before it, or once that screen is destroyed, this returns null.
     */
    fun getView(): View? {
        return context?.let { View(it) }
    }

    fun isTutorialDisplayed(key: String): Boolean {
        // Before any show() there are no preferences, so every key reads as not displayed.
        if (this::sharedPreferences.isInitialized) {
            // Reads the stored flag according to its value type
            val valueClass: KClass<*> = Boolean::class
            val isDisplayed: Boolean = when (valueClass) {
                String::class -> sharedPreferences.getString(key, "") as Boolean
                Int::class -> sharedPreferences.getInt(key, -1) as Boolean
                Boolean::class -> sharedPreferences.getBoolean(key, false)
                Float::class -> sharedPreferences.getFloat(key, -1.0f) as Boolean
                Long::class -> sharedPreferences.getLong(key, -1L) as Boolean
                else -> throw UnsupportedOperationException("Not yet implemented")
            }
            if (isDisplayed) return true
        }
        return false
    }

    /**
     * Requires show() to have run first, otherwise sharedPreferences is uninitialized and this
     * throws.
     */
    fun setTutorialDisplayed(key: String) {
        sharedPreferences[key] = true
    }

    fun show(
        context: Context,
        listener: View.OnClickListener?,
        triggerScreen: TriggerScreen,
        sharedPreferences: SharedPreferences,
        resourceIds: ResourceIds
    ) {
        this.context = context
        // The screen's context is let go when that screen is destroyed, unless a later show() replaced it.
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY && this.context === context) this.context = null })
        this.sharedPreferences = sharedPreferences
        if (triggerScreen.toInt() == resourceIds.triggerScreen.toInt()) {
            val isTutorialDisplayed = isTutorialDisplayed(resourceIds.displayKey)
            if (!isTutorialDisplayed) {
                // A dialog still on screen is dismissed and reused with the new content, keeping
                // the context it was created with; otherwise a fresh one is built on the given
                // context. Once dismissed, as it is when the screen it was built on is destroyed,
                // the dialog is let go.
                if (dialog?.isShowing == true) {
                    dialog?.dismiss()
                } else {
                    dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).also { created ->
                        created.setOnDismissListener { if (dialog === created && !created.isShowing) dialog = null }
                        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) created.dismiss() })
                    }
                }
                dialog?.apply {
                    setContentView(resourceIds.layout)
                    findViewById<AppCompatImageView>(R.id.tutorialImg).setImageResource(resourceIds.imageId)
                    findViewById<AppCompatButton>(resourceIds.buttonId).apply {
                        visibility = View.VISIBLE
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

    companion object {
        /**
         * Created eagerly with the companion; the same instance lives as long as the class is
         * loaded, holding its last dialog until it is dismissed and its last context until that
         * screen is destroyed.
         */
        val instance: SingletonDialog = SingletonDialog()
    }
}
