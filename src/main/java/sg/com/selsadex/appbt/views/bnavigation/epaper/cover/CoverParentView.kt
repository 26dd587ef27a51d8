package sg.com.selsadex.appbt.views.bnavigation.epaper.cover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.listeners.CoverAppBarActionImpl
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.adapters.CoverViewPagerAdapter
import sg.com.selsadex.platformdata.enums.Publication

/**
 * The [CoverParentView] is the abstract contract for the CoverParentFragment's view layer.
 * The fragment initializes its view inflation with [inflate].
 */
interface CoverParentView {

    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    fun updateBottomSheetState(state:Int)

    fun dispose()

    fun getCoverViewPagerAdapter():CoverViewPagerAdapter

    fun getPublications(): List<Publication>

    /**
     * Receives the handler that routes app bar clicks to the child page fragment at a ViewPager
     * position.
     */
    fun setAppBarControlCallback(coverParentAppBarActionImpl: CoverAppBarActionImpl)
}
