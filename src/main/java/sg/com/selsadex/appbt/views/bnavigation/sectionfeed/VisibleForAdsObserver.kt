package sg.com.selsadex.appbt.views.bnavigation.sectionfeed

import androidx.lifecycle.Observer

/**
 * Tells the section feed's view whether it is visible, so its ad rows request ads only then.
 */
class VisibleForAdsObserver(private val fragment: SectionFeedFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.rootView.setViewVisibleForAdsRequest(value)
    }
}
