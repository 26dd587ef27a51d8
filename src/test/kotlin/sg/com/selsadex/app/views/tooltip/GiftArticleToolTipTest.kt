/*
 * Shows the gift-article tooltip as a dialog fragment in a FragmentActivity. It then re-creates
 * the activity and checks that the FragmentManager restores the fragment under its tag with its
 * dialog showing.
 */
package sg.com.selsadex.app.views.tooltip

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GiftArticleToolTipTest {

    /** Shown, the tooltip comes back as its dialog after the screen is re-created (a rotation). */
    @Test
    fun theShownTooltipIsRestoredWhenTheScreenIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The fragment is committed under TAG, so it can be found again after the re-creation.
        GiftArticleToolTip(300f, 20f).show(controller.get().supportFragmentManager, GiftArticleToolTip.TAG)
        // DialogFragment.show commits its transaction asynchronously, so the main looper is idled
        // before the activity is re-created.
        shadowOf(Looper.getMainLooper()).idle()

        // The restored fragment is a new instance in the new activity, so it is looked up again by
        // tag and not kept from before.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val restored = controller.get().supportFragmentManager.findFragmentByTag(GiftArticleToolTip.TAG)
        // A missing dialog gives null here, and null fails the == true check.
        assertTrue(restored is GiftArticleToolTip && restored.dialog?.isShowing == true)
    }
}
