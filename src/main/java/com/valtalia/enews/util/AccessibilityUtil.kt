package com.valtalia.enews.util

import android.content.Context
import android.view.accessibility.AccessibilityManager

/** Accessibility state of the device, for screens that change behaviour under a screen reader. */
object AccessibilityUtil {
    /** Whether an accessibility service (a screen reader) is on. */
    @JvmStatic
    fun isAccessibilityEnabled(context: Context): Boolean =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isEnabled == true
}
