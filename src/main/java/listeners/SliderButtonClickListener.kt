package listeners

import android.view.View
import com.valtalia.enews.activities.pageview.AbstractPageViewActivity

/**
 * The page views' slider button; [kind] tells which page view set it (1 to 4, 6 to 8), and every
 * one of them opens or half-closes its thumbnail panel.
 */
class SliderButtonClickListener(private val activity: AbstractPageViewActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.slidingButtonClicked()
    }
}
