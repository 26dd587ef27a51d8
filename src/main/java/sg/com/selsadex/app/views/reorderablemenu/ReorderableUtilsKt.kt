/*
 * Extension helpers that copy menu items with their lock or highlight flag recomputed, plus a
 * short device vibration.
 */
@file:JvmName("ReorderableUtilsKt")

package sg.com.selsadex.app.views.reorderablemenu

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat
import sg.com.selsadex.app.reorderablemenu.ItemData

fun List<ItemData>.markLockedItems(): List<ItemData> {
    return map {
        // Every item's flag is recomputed: keys in lockedItems get true, and all others get false.
        when (it.key) {
            in ReorderableUtils.lockedItems -> it.copy(isLocked = true)
            else -> it.copy(isLocked = false)
        }
    }
}

fun List<ItemData>.markHighlightItem(highlightedItemKey: String): List<ItemData> {
    return map {
        when (it.key) {
            // Only items whose key equals highlightedItemKey are highlighted; if no key matches,
            // none are.
            highlightedItemKey -> it.copy(isHighlighted = true)
            else -> it.copy(isHighlighted = false)
        }
    }
}

fun vibrateDevice(context: Context) {
    val vibrator = ContextCompat.getSystemService(context, Vibrator::class.java)
    // Does nothing when no Vibrator service is available; otherwise gives one 100 ms pulse at
    // default amplitude.
    vibrator?.apply {
        vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
