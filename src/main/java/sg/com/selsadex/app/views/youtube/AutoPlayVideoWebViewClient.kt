/*
 * A WebViewClient that hands URL-loading decisions to an injected DeepLinkUtils. After each page
 * finishes loading, it sends a synthetic tap to the centre of the WebView. Both
 * shouldOverrideUrlLoading overloads delegate, so older and newer WebView callbacks route the same
 * way.
 */
package sg.com.selsadex.app.views.youtube

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.app.utils.DeepLinkUtils

class AutoPlayVideoWebViewClient : WebViewClient(), KoinComponent {
    /**
     * Resolved through Koin on first use, not when the client is constructed.
     */
    private val deepLinkUtils: Lazy<DeepLinkUtils> = inject()

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return deepLinkUtils.value.shouldOverrideUrlLoading(view, request)
    }
    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return deepLinkUtils.value.shouldOverrideUrlLoading(view, url)
    }
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        // Dispatch a synthetic tap at the centre of the view.
        val now = android.os.SystemClock.uptimeMillis()
        // View-local coordinates: for a view with width 1080, cx is 540.0.
        val cx = (view.width / 2).toFloat()
        val cy = (view.height / 2).toFloat()

        // Both events share downTime now, with event times 100 and 102 ms later, so the up follows
        // the down by 2 ms. metaState 0 means no modifier keys are held.
        val down = android.view.MotionEvent
            .obtain(now, now + 100, android.view.MotionEvent.ACTION_DOWN, cx, cy, 0)
        down.source = android.view.InputDevice.SOURCE_CLASS_POINTER

        val up = android.view.MotionEvent
            .obtain(now, now + 102, android.view.MotionEvent.ACTION_UP, cx, cy, 0)
        up.source = android.view.InputDevice.SOURCE_CLASS_POINTER

        // Down is dispatched before up so the view receives one complete tap at the same point.
        view.dispatchTouchEvent(down)
        view.dispatchTouchEvent(up)
    }
}
