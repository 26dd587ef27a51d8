/*
 * Shows a WebView's custom view, such as fullscreen video, over the activity's content inside a
 * black full-screen container, and hides the system bars while it is up. onShowCustomView stores
 * the view, its callback and the prior requested orientation, then onHideCustomView undoes each
 * step and restores them. A back-press callback registered at construction is enabled only while a
 * custom view is showing, so Back closes the video before anything else handles it.
 */
package sg.com.selsadex.app.views.details.compose

import android.content.pm.ActivityInfo
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity

/**
 * Chrome client for article WebViews that shows custom views (such as fullscreen video)
 * over the activity content.
 */
class ArticleChromeClient(private val activity: FragmentActivity?) : WebChromeClient() {
    
    /**
     * A non-null value marks that a custom view is currently showing, and both show and hide check
     * it.
     */
    private var customView: View? = null
    private var customViewContainer: FrameLayout? = null
    private var customViewCallback: CustomViewCallback? = null
    /**
     * Holds the orientation that was in force before showing, so hiding can put it back.
     */
    private var savedOrientation: Int? = null
    
    /**
     * It starts disabled so that Back behaves normally until a custom view appears.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            onHideCustomView()
        }
    }
    
    init {
        activity?.onBackPressedDispatcher?.addCallback(activity, backPressedCallback)
    }
    
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // Only one custom view may show at a time, so a second request is refused at once by
        // reporting it as hidden to the WebView.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        
        // Without an activity there is no content view to attach to, so the request is reported as
        // hidden straight away.
        val activity = this.activity ?: run {
            callback?.onCustomViewHidden()
            return
        }
        
        if (view == null) return
        
        customViewContainer = FrameLayout(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundResource(android.R.color.black)
        }
        
        this.customView = view
        this.customViewCallback = callback
        
        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        
        customViewContainer?.addView(view)
        
        val contentView = activity.findViewById<FrameLayout>(android.R.id.content)
        contentView.addView(customViewContainer)
        
        savedOrientation = activity.requestedOrientation
        // Unspecified lets the system pick the orientation, for example letting a video rotate to
        // landscape.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        
        val windowInsetsController = WindowInsetsControllerCompat(
            activity.window,
            activity.window.decorView
        )
        // Once hidden, the bars can still reappear briefly when the user swipes from an edge.
        windowInsetsController.systemBarsBehavior = 
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        
        backPressedCallback.isEnabled = true
    }
    
    override fun onHideCustomView() {
        val activity = this.activity ?: return
        // When no custom view is showing, this returns early, so extra hide calls from Back or the
        // WebView change nothing.
        val view = customView ?: return
        
        customViewContainer?.removeView(view)
        val contentView = activity.findViewById<FrameLayout>(android.R.id.content)
        contentView.removeView(customViewContainer)
        customViewContainer = null
        customView = null
        
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        
        savedOrientation?.let {
            activity.requestedOrientation = it
        }
        
        val windowInsetsController = WindowInsetsControllerCompat(
            activity.window,
            activity.window.decorView
        )
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
        
        backPressedCallback.isEnabled = false
    }
}
