package com.sg.brisarex.theme.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue

/** The theme's action bar height in pixels, 0 when the theme sets none. */
fun Context.getActionBarHeight(): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
        TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
    } else 0
}

/** The system status bar height in pixels, 0 when the system declares none. */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun Context.getStatusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}
