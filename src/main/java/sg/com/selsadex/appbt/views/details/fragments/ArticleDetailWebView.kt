package sg.com.selsadex.appbt.views.details.fragments

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import kotlinx.coroutines.Job
import sg.com.selsadex.appbt.views.details.fragments.listeners.ArticleDetailWebViewListener

/*
 * WebView that reports touch and overscroll events to its listener and
 * controls whether the parent may intercept its touch events.
 * */
open class ArticleDetailWebView : WebView {
  var articleDetailWebViewListener : ArticleDetailWebViewListener? = null

  constructor(context : Context) : super(context)

  constructor(context : Context, attrs : AttributeSet) : super(context, attrs)

  constructor(context : Context, attrs : AttributeSet, defStyleAttr : Int) : super(context, attrs, defStyleAttr)

  var debounceJob: Job? = null

  /** Lets the parent intercept touch events again once the [WebView] is overscrolled */
  override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
    articleDetailWebViewListener?.onWebViewScroll(false)
    parent.requestDisallowInterceptTouchEvent(false)
    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
  }

  /** Keeps the parent from intercepting touch events once a gesture starts on the [WebView] */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // super.onTouchEvent runs first so the WebView still scrolls and handles the gesture. Its
    // result is ignored and true is always returned, so this view keeps receiving the rest of the
    // gesture.
    super.onTouchEvent(event)
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        articleDetailWebViewListener?.onWebViewScroll(true)
        // Only ACTION_DOWN blocks the parent. Overscrolling releases it again.
        parent.requestDisallowInterceptTouchEvent(true)
      }
    }

    return true
  }

  /**
   * Passing null stops all touch and scroll callbacks.
   */
  fun setListener(listener: ArticleDetailWebViewListener?) {
    articleDetailWebViewListener = listener
  }
}
