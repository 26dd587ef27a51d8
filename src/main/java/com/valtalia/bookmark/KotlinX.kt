/*
 * Small coroutine and view helpers used by the bookmark code.
 */
package com.valtalia.bookmark

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Runs f for every element at the same time and returns the results in source order. If any call
 * throws, the scope cancels the others and rethrows.
 */
suspend fun <A, B> Iterable<A>.pMap(
        f: suspend (A) -> B
): List<B> = coroutineScope {
    map { async { f(it) } }.awaitAll()
}

internal fun setTint(view: ImageView, @ColorInt tintColor: Int) {
    ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(tintColor))
}
