/*
 * Sets up edge-to-edge drawing for a screen and keeps its views clear of the system bars through
 * window-insets listeners. When the theme doesn't opt out, applyEdgeToEdge turns off decor fitting
 * and registers up to three listeners. The optional status-bar background takes the top inset as
 * its height, the root view is padded, and the optional bottom navigation grows by the
 * navigation-bar inset. Each listener returns the insets unconsumed, so child views still receive
 * them.
 */
package com.valtalia.enews.util

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Prepares edge to edge mode, and applies all required WindowInsets onto needed views so the layout fit
 * properly into the tranparent status and navigation bars. For more details, visit:
 * - https://developer.android.com/develop/ui/views/layout/edge-to-edge
 * - https://developer.android.com/training/gestures/edge-to-edge
 * - https://developer.android.com/reference/androidx/activity/EdgeToEdge
 *
 * @param context Required to get the resources and main target to apply the EdgeToEdge
 * @param theme  Required to check if the theme is opting-out of the Edge To Edge mode.
 * @param window  Required to set the layout fit as system windows flag.
 * @param rootView  Required to apply needed WindowInsetsCompat paddings.
 * @param systemBarBackgroundView Required to draw a background under the StatusBar to contrast with
 * the underneath view, this is not required in all screens, only the ones that the status bar
 * color does not fit the underneath layout's color.
 * @param bottomNavView Required to get the NavigationBar height and use it as value to set the container height.
 */
fun applyEdgeToEdge(
    context: Context,
    theme: Resources.Theme,
    window: Window,
    rootView: View,
    systemBarBackgroundView: View? = null,
    bottomNavView: BottomNavigationView? = null,
    resources: Resources
) {
    // With the opt-out set, no listener is registered and the status-bar background view is simply
    // hidden.
    if (shouldApplyEdgeToEdge(theme)) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        systemBarBackgroundView?.let { background ->
            ViewCompat.setOnApplyWindowInsetsListener(background) { view, insets ->
                applyTopInsetHeight(view, insets)
            }
        }

        // Root padding depends on both optional views: the top is left to the background view when
        // one exists, and the bottom to a visible bottom navigation.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            applyRootInsetsPadding(bottomNavView, systemBarBackgroundView, view, insets)
        }

        bottomNavView?.let { navBarView ->
            ViewCompat.setOnApplyWindowInsetsListener(navBarView) { view, insets ->
                applyBottomNavInsets(resources, view, insets)
            }
        }
    } else {
        systemBarBackgroundView?.let { background ->
            getStatusBarHeight(context, rootView)
            background.visibility = View.GONE
        }
    }
}

private fun applyTopInsetHeight(
    v: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {
    val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    v.updateLayoutParams {
        // The view becomes exactly as tall as the top inset, e.g. a 63 px inset gives a 63 px
        // view, so it covers only the area behind the status bar.
        height = systemBarsInsets.top
    }
    return insets
}

private fun applyRootInsetsPadding(
    bottomNavView: BottomNavigationView?,
    systemBarBackgroundView: View?,
    v: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {
    val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    val bottomNavVisible = bottomNavView?.isVisible ?: false
    val bottomView: View? = bottomNavView
    // A missing navigation counts as hidden. Example: with a 48 px bottom inset, a visible
    // navigation gives the root 0 because the navigation absorbs those 48 px, while a hidden one
    // gives the root 48 px.
    val bottomPadding = if (bottomView != null && bottomNavVisible) {
        0
    } else {
        systemBarsInsets.bottom
    }

    if (systemBarBackgroundView != null) {
        // Apply only to left/right/bottom, leave top padding for systemBarBackgroundView to handle
        v.updatePadding(
            left = systemBarsInsets.left,
            top = v.paddingTop,
            right = systemBarsInsets.right,
            bottom = bottomPadding
        )
    } else {
        // Without a background view the root itself must clear the status bar, so it takes the top
        // inset as padding too.
        v.updatePadding(
            left = systemBarsInsets.left,
            top = systemBarsInsets.top,
            right = systemBarsInsets.right,
            bottom = bottomPadding
        )
    }
    return insets
}

private fun applyBottomNavInsets(
    resources: Resources,
    v: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {
    val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
    val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    val originalHeight = resources.getDimensionPixelSize(
        com.google.android.material.R.dimen.design_bottom_navigation_height
    )
    // Height is the default material bottom-navigation height plus the navigation-bar inset, e.g.
    // 168 + 48 = 216 px; the matching bottom padding keeps the items at their usual height above
    // the bar.
    v.layoutParams.height = resources.getDimensionPixelSize(
        com.google.android.material.R.dimen.design_bottom_navigation_height
    ) + navBarInsets.bottom
    v.updatePadding(
        left = systemBarsInsets.left,
        right = systemBarsInsets.right,
        bottom = navBarInsets.bottom
    )
    return insets
}

/**
 * Fallback to get the statubar's height for older devices.
 */
private fun readStatusBarHeightDimen(context: Context): Int {
    // Looks the platform status_bar_height dimen up by name; an id of 0 means it isn't there, and
    // the height is then reported as 0.
    val statusBarResId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (statusBarResId > 0) {
        context.resources.getDimensionPixelSize(statusBarResId)
    } else {
        0
    }
}

/**
 * Gets the status bar height with fallback for older devices.
 */
fun getStatusBarHeight(context: Context, rootView: View): Int {
    val insetsCompat = ViewCompat.getRootWindowInsets(rootView)
    val statusBarInsets = insetsCompat?.getInsets(WindowInsetsCompat.Type.statusBars())
    // Root insets are null when none are available yet, such as before the view is attached, and
    // the dimen lookup then supplies the height.
    return statusBarInsets?.top ?: readStatusBarHeightDimen(context)
}

fun shouldApplyEdgeToEdge(theme: Resources.Theme): Boolean {
    val typedArray = theme.obtainStyledAttributes(
        intArrayOf(android.R.attr.windowOptOutEdgeToEdgeEnforcement)
    )
    return try {
        // A theme without windowOptOutEdgeToEdgeEnforcement reads as false, so edge-to-edge is
        // applied by default; the array is recycled even if the read throws.
        !typedArray.getBoolean(0, false)
    } finally {
        typedArray.recycle()
    }
}
