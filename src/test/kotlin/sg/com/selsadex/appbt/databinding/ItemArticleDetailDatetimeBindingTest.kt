/*
 * Inflates the datetime item binding and checks its layout and view resource ids against fixed
 * values. It also checks that the binding's root is the datetime view itself.
 */
package sg.com.selsadex.appbt.databinding

import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.com.selsadex.appbt.R

@RunWith(RobolectricTestRunner::class)
class ItemArticleDetailDatetimeBindingTest {
    @Test
    fun inflatesItsLayoutAtTheIdsTheCodeHolds() {
        val binding = ItemArticleDetailDatetimeBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        assertEquals(2131624170, R.layout.item_article_detail_datetime)
        assertEquals(2131427842, binding.detailDatetime.id)
        // Same instance means the layout has no wrapper and consists of this one view.
        assertSame(binding.root, binding.detailDatetime)
    }
}
