/*
 * Helpers for a reorderable menu: two list extensions return new ItemData lists in the same order
 * with one flag recomputed on every item by copy, and a function gives a short vibration.
 */
package sg.com.selsadex.appbt.views.reorderablemenu

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat
import sg.com.selsadex.reorderablemenu.ItemData

/**
 * Only items whose key equals highlightedItemKey get isHighlighted true; every other item is reset
 * to false. With duplicate keys, every match is highlighted; with no match, none is.
 */
fun List<ItemData>.markHighlightItem(highlightedItemKey: String): List<ItemData> {
    return mutableListOf<ItemData>().apply {
        this@markHighlightItem.forEach { item ->
            if (item.key == highlightedItemKey) {
                add(item.copy(isHighlighted = true))
            } else {
                add(item.copy(isHighlighted = false))
            }
        }
    }.toList()
}

fun List<ItemData>.markLockedItems(): List<ItemData> {
    // Matching is exact string equality against these four keys; every other item is unlocked.
    val lockedKeys = listOf<String>("首页", "即时", "首頁", "即時")

    val lockedItems = mutableListOf<ItemData>()
    this@markLockedItems.forEach { item ->
        if (lockedKeys.contains(item.key)) {
            lockedItems.add(item.copy(isLocked = true))
        } else {
            lockedItems.add(item.copy(isLocked = false))
        }
    }

    return lockedItems.toList()
}

@Suppress("DEPRECATION")
fun vibrateDevice(context: Context) {
    val vibrator = ContextCompat.getSystemService(context, Vibrator::class.java)
    vibrator?.let {
        // API 26 and above use VibrationEffect for a 100 ms one-shot; older devices use the
        // deprecated duration overload. With no vibrator service, nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            it.vibrate(
                VibrationEffect.createOneShot(
                    100,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            it.vibrate(100)
        }
    }
}
