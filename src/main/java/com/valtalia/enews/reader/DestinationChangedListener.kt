/*
 * Reacts to NavController destination changes in one of three ways chosen by mode. In
 * ReaderActivity it shows the full-screen toggle on the pages destination and otherwise slides
 * away a shown thumbnail bar. In MainView it hides the player host on the splash destination.
 * Otherwise it runs a callback when the e-paper destination opens. target is cast to the type that
 * mode implies, so a mismatch throws ClassCastException.
 */
package com.valtalia.enews.reader

import android.os.Bundle
import android.view.View

import androidx.navigation.NavController
import androidx.navigation.NavDestination

import com.valtalia.lib.enews.R

import sg.com.selsadex.app.views.bnavigation.main.MainView

/**
 * Navigation listener; mode 0 serves a [ReaderActivity], mode 1 a [MainView], any other mode invokes [target] on the e-paper destination.
 */
internal class DestinationChangedListener(private val target: Any,private val mode: Int) : NavController.OnDestinationChangedListener{
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (mode) {
            0 -> {
                (target as ReaderActivity).apply {
                    if (destination.id == R.id.navigation_pages) {
                        findViewById<View>(R.id.full_screen_toggle_button)?.visibility = View.VISIBLE
                    } else {
                        mThumbnailPageViewController?.also {

                            if (it.hasShown()) {

                                // The slide-down and the elevation reset happen only when the
                                // thumbnail controller exists and reports that it has been shown.
                                // The reset is posted with postOnAnimationDelayed, so it runs on
                                // an animation frame at least 700 ms later. Mode 0 reaches
                                // ElevationResetRunnable's else branch, which sets elevation to
                                // -1.
                                it.slideDown(thumbnailNavigationBarView as? View)

                                (thumbnailNavigationBarView as? View)?.postOnAnimationDelayed(
                                    ElevationResetRunnable(thumbnailNavigationBarView as View, 0), 700
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                (target as MainView).apply {
                    binding.playerHostFragment.visibility = if (destination.id == sg.com.selsadex.app.R.id.navigation_splash) View.GONE else View.VISIBLE
                }
            }
            else -> {
                if (destination.id == sg.com.selsadex.app.R.id.navigation_epaper2) {
                    (target as Function0<Unit>).invoke()
                }
            }

        }
    }

}
