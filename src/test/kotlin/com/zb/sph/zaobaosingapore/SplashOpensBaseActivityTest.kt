package com.zb.sph.zaobaosingapore

import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import com.example.zbcommon.R
import com.selsadex.zb.activities.ZBBaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashOpensBaseActivityTest {
    @Test
    fun theSplashOpensTheBaseScreenWithItsSectionMenu() {
        val splash = Robolectric.buildActivity(ZaobaoSingaporeCustomSplash::class.java).setup().get()
        // The default sponsored time is six seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(ZBBaseActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("APP_TYPE", 0))

        val base = Robolectric.buildActivity(ZBBaseActivity::class.java, next).setup().get()
        assertEquals(ZBBaseActivity.APP_TYPE.ZBSINGAPORE, ZBBaseActivity.appType)
        val menu = base.findViewById<LinearLayout>(R.id.menuButtons)
        assertEquals(13, menu.childCount)
        assertEquals("即时", (menu.getChildAt(0) as Button).text.toString())
        assertEquals(menu.getChildAt(0), ZBBaseActivity.menuButtonCurrentlySelected)
    }
}
