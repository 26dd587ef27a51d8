/*
 * Wraps preview content in the app theme and runs the theme's default-value setup once, when the
 * preview first enters composition.
 */
package com.sg.brisarex.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun DefaultPreview(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    LaunchedEffect(Unit) {
        SphAppTheme.applyJetpackComposeDefaultValues()
    }
    SphAppTheme(darkTheme = darkTheme) {
        content()
    }
}
