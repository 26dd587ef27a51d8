/*
 * Declares the composition locals for the colour scheme and the dark-theme flag. Neither has a
 * usable default, so reading either without a provider higher in the tree throws an
 * IllegalStateException.
 */
package com.sg.brisarex.theme

import androidx.compose.runtime.compositionLocalOf

/** 自定义配色表,用以与默认的配色区分 */
internal val LocalColorPallet = compositionLocalOf<SphAppColorScheme> { defaultColorPallet() }

private fun defaultColorPallet(): SphAppColorScheme {
	error("Nothing SphAppColors Provided!")
}

/** 当前 UI 是否使用深色主题 */
internal val LocalUiUseDarkTheme = compositionLocalOf<Boolean> { defaultUiUseDarkTheme() }

private fun defaultUiUseDarkTheme(): Boolean {
	error("Nothing UiUseDarkTheme Provided!")
}
