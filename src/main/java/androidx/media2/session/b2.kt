package androidx.media2.session

import com.valtalia.enews.activities.pageview.thumbnail.thumbnailnavigationbar.digital.DigitalThumbnailNavigationBarView

/**
 * Work posted by the e-paper views; [kind] picks it. 1: after the thumbnail bar's hide animation,
 * hands the clicked thumbnail ([value]) on to the bar's container.
 */
class b2(private val target: Any, private val value: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (target as DigitalThumbnailNavigationBarView).container.onThumbnailClicked(value as Int)
        }
    }
}
