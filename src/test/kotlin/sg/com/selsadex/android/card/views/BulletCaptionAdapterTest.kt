package sg.com.selsadex.android.card.views

import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.adapters.BulletCaptionAdapter
import sg.com.selsadex.android.card.views.components.GambitTextView

@RunWith(RobolectricTestRunner::class)
class BulletCaptionAdapterTest {

    @Test
    fun eachBulletPointOfACardFillsItsOwnRow() {
        val bulletPoints = listOf("Rates held", "Markets rally")
        val adapter = BulletCaptionAdapter(bulletPoints)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        val captions = bulletPoints.indices.map { position ->
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            holder.itemView.findViewById<GambitTextView>(R.id.textViewBulletCaption).text.toString()
        }

        assertEquals(2, adapter.itemCount)
        assertEquals(bulletPoints, captions)
    }
}
