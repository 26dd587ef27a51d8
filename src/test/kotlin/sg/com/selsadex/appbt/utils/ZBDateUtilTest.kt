package sg.com.selsadex.appbt.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZBDateUtilTest {

    @Test
    fun coverDateReadsAsTheLunarDate() {
        // Chinese New Year 2024, and a day of 2023's leap second month.
        assertEquals("农历甲辰年正月初一", ZBDateUtil.parseDateToLunarDate("2024-02-10"))
        assertEquals("农历癸卯年闰二月十一", ZBDateUtil.parseDateToLunarDate("2023-04-01"))
    }
}
