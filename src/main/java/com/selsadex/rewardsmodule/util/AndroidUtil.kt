/*
 * Converts any number from dp to pixels using system display metrics.
 */
package com.selsadex.rewardsmodule.util

import android.content.res.Resources
import android.util.TypedValue

val Number.toPx: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics)
