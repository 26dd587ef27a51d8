/*
 * Wraps an activity window's callback so that touch and key presses are reported to the
 * EventDispatcherRegistry before being passed on. Every other callback forwards unchanged to the
 * original callback, or to NoOpWindowCallback when there was none, so the window behaves as it did
 * before wrapping. AlvatorUserInteractionCallbacks creates the wrapper when an activity is
 * created and reads originalWindowCallback back on destruction to restore it. The registry only
 * learns that a press happened, never whether it was consumed.
 */
package sg.com.selsadex.platform.android.alvator.dispatcher

import android.view.ActionMode
import android.view.KeyEvent
import android.view.KeyboardShortcutGroup
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

/**
 * Defines the interface for callbacks to be invoked in response to window-related events.
 *
 * This class wrap an existing callback instance.
 * It informs the registered event dispatcher about the interaction (Touch & Key event) of the any UI view.
 *
 * @param originalWindowCallback It could be null. In order to handle that; null check condition has been added.
 * @param eventDispatcherRegistry is used to register events.
 */
internal class AlvatorWindowCallback(
    val originalWindowCallback: Window.Callback?,
    val eventDispatcherRegistry: EventDispatcherRegistry
) : Window.Callback {
    /**
     * This is nullable, so we added NoOperation Instance if we got null
     */
    private val delegateCallback = originalWindowCallback ?: NoOpWindowCallback

    /**
     * Each override below forwards to delegateCallback and returns its result as is; only the
     * touch and key dispatchers add any work.
     */
    override fun onSearchRequested() = delegateCallback.onSearchRequested()

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? =
        delegateCallback.onWindowStartingActionMode(callback)

    override fun onSearchRequested(searchEvent: SearchEvent?) =
        delegateCallback.onSearchRequested(searchEvent)

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? =
        delegateCallback.onWindowStartingActionMode(callback, type)

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean =
        delegateCallback.dispatchGenericMotionEvent(event)

    /**
     * The check uses MotionEvent.ACTION_DOWN, whose value equals KeyEvent.ACTION_DOWN, so it
     * matches key presses. Releases do not trigger it, but each auto-repeat down event of a held
     * key does. The registry is notified before forwarding, so it hears of the press even when the
     * delegate consumes it.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            eventDispatcherRegistry.onUserInteracted()
        }
        return delegateCallback.dispatchKeyEvent(event)
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean =
        delegateCallback.dispatchKeyShortcutEvent(event)

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean =
        delegateCallback.dispatchPopulateAccessibilityEvent(event)

    /**
     * Only the first finger going down counts, so a tap or a swipe notifies once. Extra pointers
     * arrive as ACTION_POINTER_DOWN with index bits in action, so they fail this equality check,
     * and moves and the release pass straight through.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            eventDispatcherRegistry.onUserInteracted()
        }
        return delegateCallback.dispatchTouchEvent(event)
    }

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean =
        delegateCallback.dispatchTrackballEvent(event)

    override fun onActionModeFinished(mode: ActionMode?) {
        delegateCallback.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        delegateCallback.onActionModeStarted(mode)
    }

    override fun onAttachedToWindow() {
        delegateCallback.onAttachedToWindow()
    }

    override fun onContentChanged() {
        delegateCallback.onContentChanged()
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu) =
        delegateCallback.onCreatePanelMenu(featureId, menu)

    override fun onCreatePanelView(featureId: Int): View? =
        delegateCallback.onCreatePanelView(featureId)

    override fun onDetachedFromWindow() {
        delegateCallback.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem) =
        delegateCallback.onMenuItemSelected(featureId, item)

    override fun onMenuOpened(featureId: Int, menu: Menu) =
        delegateCallback.onMenuOpened(featureId, menu)

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        delegateCallback.onPanelClosed(featureId, menu)
    }

    /**
     * With NoOpWindowCallback as the delegate, this call and onProvideKeyboardShortcuts run the
     * default bodies that Window.Callback provides.
     */
    override fun onPointerCaptureChanged(hasCapture: Boolean) {
        delegateCallback.onPointerCaptureChanged(hasCapture)
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu) =
        delegateCallback.onPreparePanel(featureId, view, menu)

    override fun onProvideKeyboardShortcuts(
        data: MutableList<KeyboardShortcutGroup>?,
        menu: Menu?,
        deviceId: Int
    ) {
        delegateCallback.onProvideKeyboardShortcuts(data, menu, deviceId)
    }

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        delegateCallback.onWindowAttributesChanged(attrs)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        delegateCallback.onWindowFocusChanged(hasFocus)
    }
}
