/*
 * Sets the given view's elevation to -1 when run; every mode value, whether 1, 2 or any other,
 * produces that same assignment.
 */
package com.valtalia.enews.reader

import android.view.View

internal class ElevationResetRunnable(private val view: View, private val mode : Int) : Runnable {
    override fun run() {
        when(mode) {
            1 -> {
                view.elevation = -1f// reset elevation
            }
            2 -> {
                view.elevation = -1f// reset elevation
            }
            else -> {
                view.elevation = -1f// reset elevation
            }
        }

    }
}
