/*
 * Supplies a do-nothing Window.Callback so a wrapper always has a non-null target to forward to.
 * Every dispatch and menu query answers false or null, and every notification is ignored.
 * onPointerCaptureChanged and onProvideKeyboardShortcuts are not overridden, so they keep the
 * default bodies that Window.Callback itself provides.
 */
package sg.com.selsadex.platform.android.alvator.dispatcher

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

/**
 * No-op [Window.Callback] used in place of a missing window callback.
 */
object NoOpWindowCallback : Window.Callback {
    /**
     * Returning false from the dispatch methods reports the event as not consumed, so the window
     * carries on with its own handling.
     */
    override fun dispatchGenericMotionEvent(event: MotionEvent?) = false
    override fun dispatchKeyEvent(event: KeyEvent?) = false
    override fun dispatchKeyShortcutEvent(event: KeyEvent?) = false
    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?) = false
    override fun dispatchTouchEvent(event: MotionEvent?) = false
    override fun dispatchTrackballEvent(event: MotionEvent?) = false
    override fun onActionModeFinished(mode: ActionMode?) {}
    override fun onActionModeStarted(mode: ActionMode?) {}
    override fun onAttachedToWindow() {}
    override fun onContentChanged() {}
    /**
     * Answering false to panel creation and preparation keeps the panel from being shown.
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu) = false
    override fun onCreatePanelView(featureId: Int) = null
    override fun onDetachedFromWindow() {}
    override fun onMenuItemSelected(featureId: Int, item: MenuItem) = false
    override fun onMenuOpened(featureId: Int, menu: Menu) = false
    override fun onPanelClosed(featureId: Int, menu: Menu) {}
    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu) = false
    override fun onSearchRequested() = false
    override fun onSearchRequested(searchEvent: SearchEvent?) = false
    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {}
    override fun onWindowFocusChanged(hasFocus: Boolean) {}
    /**
     * A null result means no action mode was started here, so starting it is left to the system's
     * default handling.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?) = null
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int) = null
}
