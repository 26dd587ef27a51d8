package com.sg.brisarex.theme

/**
 * Settings of the app theme that Dimens reads on every size: with useOriginalDimens the sizes are
 * Jetpack Compose's literal values, otherwise they come from the dimension resources.
 */
object SphAppTheme {
    @Volatile
    var useOriginalDimens: Boolean = false

    /** Previews have no app resources set up, so they take the literal values. */
    fun applyJetpackComposeDefaultValues() {
        useOriginalDimens = true
    }
}
