package com.zb.sph.app.activity

import android.content.Intent
import android.os.Looper
import com.zb.sph.app.util.AppInitializer
import com.zb.sph.app.util.AppSettings
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashPageActivityTest {

    private fun startedAfterSplash(): List<Intent> {
        val splash = Robolectric.buildActivity(SplashPageActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(splash.isFinishing)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.toList()
    }

    @Test
    fun splashOpensTheMainScreenOnceTheHelpIsSeen() {
        AppInitializer.initializer.start(RuntimeEnvironment.getApplication())
        AppSettings.setHelpScreenShown(true)

        val main = startedAfterSplash().first { it.component?.className == MainActivity::class.java.name }
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()

        assertSame(activity, MainActivity.instance)
        assertNotNull(activity.supportActionBar)
    }

    @Test
    fun splashOpensTheHelpTourFirst() {
        val started = startedAfterSplash().map { it.component?.className }
        assertTrue(HelpScreenActivity::class.java.name in started)
        assertFalse(MainActivity::class.java.name in started)
    }
}
