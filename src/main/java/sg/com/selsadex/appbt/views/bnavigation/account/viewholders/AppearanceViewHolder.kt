/*
 * Renders one settings row that pairs a switch with a font-size seek bar and a WebView preview of
 * sample text. Binding sets the switch, then runs the same handler a user toggle would, so the
 * row's visibility matches the item and the listener is told. It then builds a styled HTML page
 * for the preview and applies the stored step through onProgressChanged. Every change is reported
 * to the listener with the row's layoutPosition.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.viewholders

import android.content.Context
import android.graphics.Color
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.appbt.utils.BuildConfigProvider
import sg.com.selsadex.appbt.utils.FontSizeUtils
import sg.com.selsadex.appbt.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.webviewads.NativeWebAdsBuilder
import kotlin.math.roundToInt

class AppearanceViewHolder(private val view: View, private val listener: OnSettingsClickListener? = null) : BaseViewHolder(view), CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {

    init {
        // The holder listens to its own switch and seek bar, so a user change goes through the
        // same methods that bind calls.
        view.findViewById<SwitchCompat>(R.id.switchBtn).setOnCheckedChangeListener(this)
        view.findViewById<AppCompatSeekBar>(R.id.seekBar).setOnSeekBarChangeListener(this)
    }

    override fun bind(data: SettingItem) {
        view.findViewById<SwitchCompat>(R.id.switchBtn).isChecked = data.isChecked
        // Setting isChecked only fires the listener when the state actually changes, so the
        // handler is called directly to apply visibility on every bind; this also reports the
        // value to the listener each time.
        onCheckedChanged(view.findViewById<SwitchCompat>(R.id.switchBtn), data.isChecked)

        view.run {
            val context: Context = context
            val content: String = resources.getString(R.string.preview_content)
            val cssLink: String = NativeWebAdsBuilder.createCssHtmlLink("/css/style.css")
            val textColor: Int = ContextCompat.getColor(context, R.color.text_preview)
            // Keeps only the RGB channels and drops alpha, e.g. red 255, green 0, blue 128 gives
            // "ff0080", which the style rule then prefixes with #.
            val hexColor: String = String.format("%02x%02x%02x", Color.red(textColor), Color.green(textColor), Color.blue(textColor))
            // Preview page with the app stylesheet and the preview text colour
            val doc: Document = Jsoup.parse("<body><meta name=\"viewport\" content=\" width=device-width, initial-scale=1.0\"><p>$content</p></body>")
            doc.head().append(cssLink)
            doc.head().append("<style type=\"text/css\">body{color: #$hexColor;}")
            // A transparent background lets the row's own background show behind the preview text.
            view.findViewById<WebView>(R.id.txtPreview).setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            view.findViewById<WebView>(R.id.txtPreview).loadDataWithBaseURL(null, doc.toString(), "text/html; charset=utf-8", "base64", null)
            findViewById<WebView>(R.id.txtPreview).setInitialScale(1)

            findViewById<WebView>(R.id.txtPreview).settings.useWideViewPort = true
        }

        // The stored Float step is rounded to the nearest Int, e.g. 2.6 becomes 3, before it
        // indexes the font scale table.
        onProgressChanged(view.findViewById<AppCompatSeekBar>(R.id.seekBar), data.progress.roundToInt(), false)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The listener hears the new state before any visibility change.
        listener?.switch(layoutPosition, isChecked)

        view.run {
            // When checked, the preview and seek bar are hidden; when unchecked, both are shown
            // again.
            if (isChecked) {
                findViewById<LinearLayout>(R.id.previewLayout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.seekBarLayout).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.previewLayout).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.seekBarLayout).visibility = View.VISIBLE
                if (BuildConfigProvider.isBTPub()) {
                    // Reset the preview to font step 2
                    onProgressChanged(view.findViewById<AppCompatSeekBar>(R.id.seekBar), 2.0f.roundToInt(), false)
                }
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        view.run {
            // Keeps the seek bar in step when this is called from bind or the switch handler
            // rather than from a drag.
            view.findViewById<AppCompatSeekBar>(R.id.seekBar).progress = progress
            // The step indexes webviewContentFontScales directly, so it must lie within that
            // array's bounds; the value found becomes the preview's textZoom percentage.
            findViewById<WebView>(R.id.txtPreview).settings.textZoom = FontSizeUtils.webviewContentFontScales[progress]

            // fromUser is ignored, so steps set by code are reported to the listener just like
            // drags.
            listener?.progressUpdate(layoutPosition, progress.toFloat())
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
