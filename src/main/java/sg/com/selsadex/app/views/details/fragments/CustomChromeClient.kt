/*
 * Handles fullscreen HTML5 video from a WebView by swapping the activity's content view for a
 * black container that holds the custom view, and by forcing landscape. Hiding, whether called by
 * the WebView or by a back press, reverses both steps. Before it shows the view, the class saves
 * the WebView's scrollY. After hiding, it tries to restore that value asynchronously. The back
 * callback registered at construction is enabled only while the custom view is shown. Page load
 * progress is also passed to the progressBar.
 */
package sg.com.selsadex.app.views.details.fragments

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.core.graphics.createBitmap
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sg.com.selsadex.app.R

open class CustomChromeClient(private val rootView: View, lifecycleOwner: LifecycleOwner) :
	WebChromeClient() {

	/**
	 * Non-null while fullscreen is shown. onShowCustomView uses it to refuse a second view, and
	 * onHideCustomView does nothing without it.
	 */
	private var customView: View? = null
	private var customViewCallback: CustomViewCallback? = null
	private var originalOrientation: Int? = null
	private var originalContentView: View? = null
	private var customViewContainer: FrameLayout? = null
	/**
	 * The WebView offset captured before entering fullscreen. It is reset to 0 once a restore
	 * settles or fails.
	 */
	private var savedScrollY: Int = 0
	private val fullscreenLayoutParams = FrameLayout.LayoutParams(
		ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.MATCH_PARENT
	)

	private val webView = rootView.findViewById<WebView?>(R.id.webView)

	override fun getDefaultVideoPoster(): Bitmap {
		// A 1×1 bitmap replaces the WebView's default poster for video elements without one.
		return createBitmap(1, 1)
	}

	override fun onHideCustomView() {
		restoreWebViewScrollPosition()
		customView?.let { view ->
			view.visibility = View.GONE
			customViewContainer?.removeView(view)
			customView = null
			customViewContainer?.visibility = View.GONE
			customViewCallback?.onCustomViewHidden()
			rootView.visibility = View.VISIBLE

			(rootView.context as? Activity)?.let { activity ->
				originalOrientation?.let { activity.requestedOrientation = it }
				// Reinstates the content child captured in onShowCustomView.
				activity.setContentView(originalContentView)
				backPressedCallback.isEnabled = false
			}
		}
	}

	override fun onProgressChanged(view: WebView?, newProgress: Int) {
		rootView.findViewById<ProgressBar>(R.id.progressBar)?.progress = newProgress
	}

	override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
		// Only one custom view is shown at a time. A second request is refused by telling its
		// callback that it is hidden.
		if (customView != null) {
			callback?.onCustomViewHidden()
			return
		}
		saveWebViewScrollPosition()
		view?.let {
			rootView.visibility = View.GONE
			customViewContainer = FrameLayout(rootView.context).apply {
				layoutParams = fullscreenLayoutParams
				setBackgroundResource(android.R.color.black)
				view.layoutParams = fullscreenLayoutParams
				addView(it)
			}
			customView = view
			customViewCallback = callback
			customViewContainer?.visibility = View.VISIBLE

			(rootView.context as? Activity)?.let { activity ->
				// Force landscape orientation
				originalOrientation = activity.requestedOrientation
				activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				// Captured before setContentView replaces it, because afterwards child 0 would be
				// the fullscreen container.
				originalContentView =
					activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
				customViewContainer?.apply {
					alpha = 0f
					animate().translationY(height.toFloat()).alpha(1f)
				}
				activity.setContentView(customViewContainer)
				backPressedCallback.isEnabled = true
			}
		}
	}

	/**
	 * Starts disabled and is enabled only by onShowCustomView, so back presses reach other
	 * handlers outside fullscreen.
	 */
	private val backPressedCallback = object : OnBackPressedCallback(false) {
		override fun handleOnBackPressed() {
			onHideCustomView()
			isEnabled = false
		}
	}

	private suspend fun waitForScrollPositionToStabilize(view: WebView) {
		var retryCount = 0
		val maxRetries = 10
		// Polls every 100 ms until scrollY reads 0, giving up after 10 tries, so the wait lasts
		// about one second at most.
		while (view.scrollY != 0 && retryCount < maxRetries) {
			retryCount++
			delay(100)
		}
	}

	private suspend fun restoreScrollPosition(view: WebView) {
		// The scroll is set on Main. After a 100 ms wait, the code checks whether the position
		// held.
		withContext(Dispatchers.Main) {
			view.scrollY = savedScrollY
			withContext(Dispatchers.IO) {
				delay(100)
				// If the position did not hold after 100 ms and the page can still scroll toward
				// it, the whole restore runs again; otherwise savedScrollY is cleared.
				if (view.scrollY != savedScrollY &&
					view.canScrollVertically(if (view.scrollY < savedScrollY) 1 else -1)
				) {
					restoreWebViewScrollPosition()
				} else {
					savedScrollY = 0
				}
			}
		}
	}

	fun restoreWebViewScrollPosition() {
		val view = webView ?: return
		// A non-positive value means there is nothing to restore, for example when the page was at
		// the top before fullscreen began.
		if (savedScrollY <= 0) return
		// Each call launches in a new scope on IO. The actual scroll change switches to Main
		// inside restoreScrollPosition.
		val scope = CoroutineScope(Dispatchers.IO)
		scope.launch {
			try {
				waitForScrollPositionToStabilize(view)
				if (view.scrollY != savedScrollY) {
					restoreScrollPosition(view)
				}
			} catch (e: Exception) {
				// Clearing the value on failure makes later calls return early instead of
				// retrying.
				savedScrollY = 0
			}
		}
	}

	fun saveWebViewScrollPosition() {
		// A missing WebView records 0, which makes the later restore a no-op.
		savedScrollY = webView?.scrollY ?: 0
	}

	/**
	 * The callback is tied to lifecycleOwner and registered only when the context is an
	 * OnBackPressedDispatcherOwner.
	 */
	init {
		// Setup back press callback
		(rootView.context as? OnBackPressedDispatcherOwner)?.let { owner ->
			owner.onBackPressedDispatcher.addCallback(lifecycleOwner, backPressedCallback)
		}
	}
}
