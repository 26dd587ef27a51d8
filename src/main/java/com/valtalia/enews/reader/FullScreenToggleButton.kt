/*
 * An image button that can hide itself after a fixed delay. A pending hide is kept as one posted
 * Runnable in hideRunnable. It is cancelled on a press in the companion onTouch, on detach, and
 * whenever auto disappearance is switched off. It is restarted on release or cancel while the
 * feature is on. Both public setters and onTouch share the enabled flag, so the latest call
 * decides whether a new timer starts.
 */
package com.valtalia.enews.reader

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton

class FullScreenToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private var hideRunnable: Runnable? = null
    /**
     * Each restart waits the full 3000 ms again. For example, a touch released 2.5 s after showing
     * moves the hide to 5.5 s.
     */
    private val autoDisappearDelayMillis = 3000L
    private var autoDisappearEnabled = false

    init {
        setOnTouchListener(FullScreenTouchListener(this))
    }

    companion object {
        /**
         * The body of the button's own touch listener. A press cancels the pending hide so the
         * button stays visible while held; the listener returns false so that normal click
         * handling goes on.
         */
        @JvmStatic
        fun onTouch(button: FullScreenToggleButton, event: MotionEvent) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    button.hideRunnable?.let {
                        button.removeCallbacks(it)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Restart the auto disappear timer only when it is enabled
                    if (button.autoDisappearEnabled) {
                        button.setAutoDisappearDelayInternal(button.autoDisappearDelayMillis)
                    }
                }
            }
        }
    }

    private fun setAutoDisappearDelayInternal(delayMilliseconds: Long) {
        // The old hide is removed first, so a second call restarts the timer rather than queuing
        // another one.
        hideRunnable?.let { removeCallbacks(it) }
        if (autoDisappearEnabled) {
            // GONE frees the button's layout space, and only a later visibility call brings the
            // button back.
            val runnable = Runnable { visibility = View.GONE }
            hideRunnable = runnable
            postDelayed(runnable, delayMilliseconds)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the pending hide here means it never runs after the view has left the window.
        hideRunnable?.let { removeCallbacks(it) }
    }

    fun setAutoDisappearEnabled(enabled: Boolean) {
        autoDisappearEnabled = enabled
        if (enabled) {
            setAutoDisappearDelayInternal(autoDisappearDelayMillis)
        } else {
            hideRunnable?.let { removeCallbacks(it) }
        }
    }

    fun setVisibilityWithAutoDisappearance(visibility: Int, enableAutoDisappearance: Boolean = false) {
        // Visibility is set before the timer is handled. Passing VISIBLE with true shows the
        // button and starts the countdown; passing false cancels any pending hide.
        setVisibility(visibility)

        autoDisappearEnabled = enableAutoDisappearance
        if (enableAutoDisappearance) {
            setAutoDisappearDelayInternal(autoDisappearDelayMillis)
        } else {
            hideRunnable?.let { removeCallbacks(it) }
        }
    }
}
