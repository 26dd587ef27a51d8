/*
 * Shows a web page's full-screen custom view, such as a video, by replacing the activity's content
 * view with a black container, and restores the earlier content view and orientation when that
 * view is hidden. onShowCustomView saves the requested orientation and the current content child,
 * switches to landscape and enables the back callback. onHideCustomView reverses those steps and
 * reports the hide through the saved callback. The back callback is registered only when the root
 * view's context is an OnBackPressedDispatcherOwner, and a non-null customView marks that full
 * screen is showing.
 */
package sg.com.selsadex.appbt.views.details.fragments

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.lifecycle.LifecycleOwner

class CustomChromeClient(
    val rootView: View,
    lifecycleOwner: LifecycleOwner
) : WebChromeClient() {

    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    private var customViewContainer: FrameLayout? = null
    private var previousContentView: View? = null
    private var previousOrientation: Int? = null
    private val customViewLayoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )

    /**
     * Starts disabled and is enabled only while a custom view is shown, so at other times back
     * presses go to the other handlers.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(
        false
    ) {
        override fun handleOnBackPressed() {
            onHideCustomView()
            isEnabled = false
        }
    }

    init {
        if (rootView.context is OnBackPressedDispatcherOwner) {
            (rootView.context as OnBackPressedDispatcherOwner).onBackPressedDispatcher
                .addCallback(lifecycleOwner, onBackPressedCallback)
        }
    }

    override fun onHideCustomView() {
        // Does nothing when no custom view is showing, so repeated or stray calls are ignored.
        customView?.let {
            it.visibility = View.GONE
            customViewContainer?.removeView(customView)
            customView = null
            customViewContainer?.visibility = View.GONE
            customViewCallback?.onCustomViewHidden()
            rootView.visibility = View.VISIBLE
            (rootView.context as? Activity)?.also { activity ->
                previousOrientation?.also { previousOrientation ->
                    activity.requestedOrientation = previousOrientation
                }
                // Reattaches the content child that the full-screen container replaced in
                // onShowCustomView.
                activity.setContentView(previousContentView)
                onBackPressedCallback.isEnabled = false
            }
        }
    }

    override fun onShowCustomView(webView: View?, callback: CustomViewCallback?) {
        // Only one custom view is shown at a time; a second request is refused by telling its
        // callback it is already hidden.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }

        if (webView == null) {
            return
        }
        rootView.visibility = View.GONE
        customViewContainer = FrameLayout(rootView.context)
        customViewContainer?.layoutParams = customViewLayoutParams
        customViewContainer?.setBackgroundResource(android.R.color.black)
        webView.layoutParams = customViewLayoutParams
        customViewContainer?.addView(webView)
        customView = webView
        customViewCallback = callback
        customViewContainer?.visibility = View.VISIBLE

        (rootView.context as? Activity)?.also { activity ->
            previousOrientation = activity.requestedOrientation
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // The view is shown in landscape, and the orientation saved above is put back in
            // onHideCustomView.
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            // Saves the activity's current content root before setContentView replaces it, so
            // onHideCustomView can restore it.
            previousContentView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            customViewContainer?.alpha = 0f
            customViewContainer?.animate()?.translationY(customViewContainer?.height?.toFloat() ?: 0f)?.alpha(1f)
            activity.setContentView(customViewContainer)
            onBackPressedCallback.isEnabled = true
        }
    }

    /**
     * Returns a 1x1 bitmap as the poster that WebView shows before a video plays, in place of the
     * default poster.
     */
    override fun getDefaultVideoPoster(): Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
}
