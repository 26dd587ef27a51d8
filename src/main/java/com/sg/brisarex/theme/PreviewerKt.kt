/*
 * Renders a preview panel that reads the dark-theme flag and colour scheme from composition
 * locals. It shows the active theme name in the logoBrandPrimary colour and offers a button
 * labelled with the opposite theme.
 */
package com.sg.brisarex.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** 预览内容：显示当前主题，并提供切换主题的按钮 */
@Composable
fun PreviewContent() {
	// Both locals must be provided by an enclosing theme, otherwise these reads throw.
	var mDarkMode by LocalUiUseDarkTheme.current.let { remember(it) { mutableStateOf(it) } }
	val colorSch = LocalColorPallet.current
	Column(Modifier.padding(12.dp)) {
		Text(
			text = "DefaultPreview\n(当前主题：${if (mDarkMode) "Dark" else "Light"})",
			color = colorSch.logoBrandPrimary,
			textAlign = TextAlign.Center,
		)
		Button(
			onClick = { mDarkMode = !mDarkMode },
		) {
			Text("切换主题 (${if (mDarkMode) "Light" else "Dark"})")
		}
	}
}
