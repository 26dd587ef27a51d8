/*
 * Composes the app theme twice in one activity, once dark and once light, records MaterialTheme's
 * background colour inside each, and compares the pair with the night and day background colour
 * resources. Dimens is initialised from the activity before the content is set.
 */
package com.sg.brisarex.theme

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import com.sg.brisarex.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    @Test
    fun darkThemeTakesTheNightColoursAndLightThemeTheDayColours() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Dimens.initialize(activity)
        // Keyed by the darkTheme flag; each content lambda writes its own entry while composing.
        val backgrounds = mutableMapOf<Boolean, Color>()
        activity.setContent {
            SphAppTheme(darkTheme = true) { backgrounds[true] = MaterialTheme.colorScheme.background }
            SphAppTheme(darkTheme = false) { backgrounds[false] = MaterialTheme.colorScheme.background }
        }
        // Idling runs the pending composition so both entries exist before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // Color(int) turns the ARGB resource value into a Compose Color for comparison.
        assertEquals(Color(activity.getColor(R.color.background_primary_night)), backgrounds[true])
        assertEquals(Color(activity.getColor(R.color.background_primary)), backgrounds[false])
    }
}
