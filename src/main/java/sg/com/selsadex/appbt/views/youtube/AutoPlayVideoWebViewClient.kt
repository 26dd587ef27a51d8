package sg.com.selsadex.appbt.views.youtube

import android.annotation.TargetApi
import android.os.Build
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.appbt.utils.DeepLinkUtils

/**
 * Starts video playback on each page load with a synthetic tap, and passes URL loading decisions
 * to DeepLinkUtils.
 */
class AutoPlayVideoWebViewClient : WebViewClient(), KoinComponent {
    /**
     * Lazy inject DeepLinkUtils for handling deep link redirects
     */
    @JvmField
    val deepLinkUtilsLazy = inject<DeepLinkUtils>()

    /**
     * Called when page is finished loading
     * Auto trigger playback by simulating a tap in the middle of the view
     *
     * @param view current view
     * @param url current url
     */
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        val time = SystemClock.uptimeMillis()
        // The tap lands at the view's centre in view-local coordinates, e.g. width 1080 gives x = 540.
        val x = (view.width / 2).toFloat()
        val y = (view.height / 2).toFloat()
        // Both events share the down time, and the up event comes 2 ms after the down's event
        // time, so together they form one short tap.
        val downEvent = MotionEvent.obtain(
            time,
            time + 100L,
            MotionEvent.ACTION_DOWN,
            x,
            y,
            0
        )
        // Marks the events as pointer input, the way a real touch would arrive.
        downEvent.source = InputDevice.SOURCE_CLASS_POINTER
        val upEvent = MotionEvent.obtain(
            time,
            time + 100L + 2,
            MotionEvent.ACTION_UP,
            x,
            y,
            0
        )
        upEvent.source = InputDevice.SOURCE_CLASS_POINTER
        // Down must be dispatched before up, or no tap is recognised.
        view.dispatchTouchEvent(downEvent)
        view.dispatchTouchEvent(upEvent)
    }

    /**
     * We use this to handle special urls
     *
     * @param view - WebView instance
     * @param request - is the url resource request to handle
     * @return result of [DeepLinkUtils.shouldOverrideUrlLoading]
     */
    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The first call here resolves the injected DeepLinkUtils; none happens at construction.
        return deepLinkUtilsLazy.value.shouldOverrideUrlLoading(view, request)
    }

    /**
     * We use this to handle special urls
     *
     * @param view - WebView instance
     * @param url - is the url to handle
     * @return result of [DeepLinkUtils.shouldOverrideUrlLoading]
     */
    @SuppressWarnings("deprecation")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Older platforms call this overload instead, with the same delegation.
        return deepLinkUtilsLazy.value.shouldOverrideUrlLoading(view, url)
    }
}
