/*
 * Changes a view's visibility with a slide from the bottom edge instead of instantly.
 */
package com.valtalia.utility

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager

fun View.fadeVisibility(visibility : Int, durationTime : Long = 300) {
    val transition : Transition = Slide(Gravity.BOTTOM).apply {
            duration = durationTime
            addTarget(this@fadeVisibility)
    }
    // Starting before the visibility change lets the transition animate it. The cast fails unless
    // the parent is a ViewGroup.
    TransitionManager.beginDelayedTransition(this.parent as ViewGroup, transition)
    this.visibility = visibility
}
