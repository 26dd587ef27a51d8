package sg.com.selsadex.appbt.views.tutorial

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.set

class SingletonDialog {

	var dialog: Dialog? = null
	private var context: Context? = null

	val view: View?
		get() = context?.let { View(it) }

	lateinit var sharedPreferences: SharedPreferences

	fun isTutorialDisplayed(key: String): Boolean {
		// Returns false until show() has stored preferences, so nothing counts as displayed before
		// then.
		return if (::sharedPreferences.isInitialized) sharedPreferences.getBoolean(key, false) else false
	}

	fun setTutorialDisplayed(key: String) {
		sharedPreferences[key] = true
	}

	fun show(context: Context,
	         listener: View.OnClickListener?,
	         triggerScreen: TriggerScreen,
	         sharedPreferences: SharedPreferences,
	         resourceIds: ResourceIds) {

		this.context = context
		// The screen's context is let go when that screen is destroyed, unless a later show()
		// replaced it.
		(context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY && this.context === context) this.context = null })
		this.sharedPreferences = sharedPreferences

		// Skip unless the caller's screen matches the ids and this display key has not already
		// been marked.
		if (triggerScreen != resourceIds.triggerScreen || isTutorialDisplayed(resourceIds.displayKey)) {
			return
		}

		// A dialog that is showing is reused and refilled; otherwise a new fullscreen dialog
		// replaces it. Once dismissed, as it is when the screen it was built on is destroyed, the
		// dialog is let go.
		if (dialog?.isShowing == true) {
			dialog?.dismiss()
		} else {
			dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).also { created ->
				created.setOnDismissListener { if (dialog === created && !created.isShowing) dialog = null }
				(context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) created.dismiss() })
			}
		}
		val dialog = this.dialog!!

		dialog.setContentView(resourceIds.layout)
		dialog.findViewById<AppCompatImageView>(R.id.tutorialImg)
			.setImageResource(resourceIds.imageId)

		dialog.findViewById<AppCompatButton>(resourceIds.buttonId)
			.apply {
				visibility = View.VISIBLE
				// Dismiss first, then persist the key so the tutorial never shows again, then
				// notify the listener.
				setOnClickListener {
					dialog.dismiss()
					setTutorialDisplayed(resourceIds.displayKey)
					if (listener != null) {
						// The listener receives a fresh View built from the context, not the
						// clicked button.
						listener.onClick(view)
					}
				}
			}

		// Back press cannot close it, so only the button dismisses it and records the key.
		dialog.setCancelable(false)
		dialog.show()
	}

	companion object {
		/**
		 * One shared instance, so a dialog still showing carries over between show() calls.
		 */
		val instance: SingletonDialog = SingletonDialog()
	}

}
