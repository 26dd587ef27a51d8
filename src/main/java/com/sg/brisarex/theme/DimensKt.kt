/*
 * Declares a static composition local for Dimens whose default factory throws, so every reader
 * needs a provider above it.
 */
package com.sg.brisarex.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** LocalDimens: 自定义尺寸 */
val LocalDimens = staticCompositionLocalOf { defaultDimens() }

private fun defaultDimens(): Dimens {
	error("None Dimension Provided!")
}
