package sg.com.selsadex.app.widgets

import android.webkit.WebView

/**
 * TextZoomApplier lambda creator.
 *
 * @param keepDefaultZoom If true, preserves the webview's default text zoom; if false applies
 * [setTextZoom] to the provided webview.
 * @param setTextZoom The text zoom percentage to apply when [keepDefaultZoom] is false.
 */
class TextZoomApplier(private val keepDefaultZoom: Boolean, private val setTextZoom: Int) : (WebView) -> Unit {
    override fun invoke(p1: WebView) {
        // When the default is kept, the settings are left untouched, so any zoom set earlier on
        // this WebView stays.
        if (!keepDefaultZoom) {
            // textZoom is a percentage: 100 is normal size and 150 is one and a half times.
            p1.settings.textZoom = setTextZoom
        }
    }
}
