package sg.com.selsadex.android.card.views

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sg.com.selsadex.android.card.views.listeners.OnCardSwipedListener

@RunWith(RobolectricTestRunner::class)
class BookmarkCardViewTest {
    private val card = BookmarkCardView(RuntimeEnvironment.getApplication())
    private var swipes = 0

    private fun drag(view: View, fromX: Float, toX: Float) {
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, t: Long) = MotionEvent.obtain(start, start + t, action, x, 5f, 0).also {
            view.dispatchTouchEvent(it)
            it.recycle()
        }
        send(MotionEvent.ACTION_DOWN, fromX, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, step * 100L)
        send(MotionEvent.ACTION_UP, toX, 1100)
    }

    @Test
    fun onlyASwipeAcrossMostOfTheCardRemovesTheBookmark() {
        card.setOnCardSwipedListener(object : OnCardSwipedListener {
            override fun swipedLeft() {
                swipes++
            }
        })
        val swipeLayout = card.swipeLayout
        swipeLayout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        swipeLayout.layout(0, 0, 400, 100)

        drag(swipeLayout, 380f, 330f)
        assertEquals(0, swipes)

        card.setOnCardSwipedListener(card.swipeActionsListener.cardSwipedListener!!)
        drag(swipeLayout, 380f, 20f)
        assertEquals(1, swipes)
    }
}
