/*
 * Extends the reader screen to keep the publication name it was opened with, announce its own
 * destruction through a local broadcast, and, when a resource flag disables cropping, replace the
 * crop menu action with a dialog explaining this. The publication name read at creation picks the
 * dialog's language.
 */
package sg.com.selsadex.platform.android.epaper

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valtalia.enews.reader.ReaderActivity
import java.util.Locale
import org.koin.core.component.KoinComponent
import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.utils.getLocalizedString

class CustomReaderActivity : ReaderActivity(), KoinComponent {

	companion object {
		const val PUBLICATION = "sg.com.selsadex.epaper.EXTRA_PUBLICATION"
		const val CUSTOM_READER_DESTROYED_ACTION = "sg.com.selsadex.epaper.ACTION_CUSTOM_READER_DESTROYED"

		const val CROP_TITLE = "crop"

		// Crop dialog padding % of the screen
		const val PADDING_PERCENT_OF_THE_SCREEN = 0.8
	}

	var publication: String = ""

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// A missing extra leaves the name empty, which later falls through to English.
		publication = intent.getStringExtra(PUBLICATION).orEmpty()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Sent after the base teardown so in-process receivers learn the reader closed; the intent
		// carries no extras.
		val intent = Intent(CUSTOM_READER_DESTROYED_ACTION)
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val cropIssueEnabled = resources.getBoolean(R.bool.epaper_enabled_crop_issue)

		// Items are matched by lowercased title, so "Crop" or "CROP" reach this branch; a null
		// title goes to the base handler.
		if (item.title?.toString()?.lowercase() == CROP_TITLE) {
			if (cropIssueEnabled) {
				return super.onOptionsItemSelected(item)
			} else {
				val dialog = Dialog(this)
				dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

				val view = layoutInflater.inflate(R.layout.crop_disabled_dialog, null)
				dialog.setContentView(view)

				// The lowercased name is compared with each publicationName, so a match needs
				// those names to be lowercase; any other or empty name gives English.
				val locale = when (publication.lowercase()) {
					Publication.BERITA_HARIAN.publicationName -> {
						Locale("ms")
					}

					Publication.TAMIL_MURASU.publicationName -> {
						Locale("ta")
					}

					Publication.ZAO_BAO.publicationName,
					Publication.SHIN_MING.publicationName -> {
						Locale("zh")
					}

					else -> Locale.ENGLISH
				}

				val titleTv = dialog.findViewById<TextView>(R.id.title)
				titleTv.text = getLocalizedString(this, R.string.epaper_crop_dialog_title, locale)

				val descriptionTv = dialog.findViewById<TextView>(R.id.description)
				descriptionTv.text =
					getLocalizedString(this, R.string.epaper_crop_dialog_description, locale)

				val closeButtonTv = dialog.findViewById<TextView>(R.id.closeButtonText)
				closeButtonTv.text =
					getLocalizedString(this, R.string.epaper_crop_dialog_cta_button_text, locale)

				val closeButton = dialog.findViewById<LinearLayout>(R.id.closeButtonLayout)
				closeButton.setOnClickListener { dialog.dismiss() }

				val resources = resources
				val displayMetrics = resources.displayMetrics
				// Sizes the dialog to 80% of each screen dimension, e.g. a 1080×2400 display gives
				// 864×1920 pixels.
				val width = (displayMetrics.widthPixels * PADDING_PERCENT_OF_THE_SCREEN).toInt()
				val height = (displayMetrics.heightPixels * PADDING_PERCENT_OF_THE_SCREEN).toInt()
				dialog.window?.setLayout(width, height)

				dialog.show()

				// Returning true marks the item handled, so the base crop action does not run.
				return true
			}
		} else {
			return super.onOptionsItemSelected(item)
		}
	}
}
