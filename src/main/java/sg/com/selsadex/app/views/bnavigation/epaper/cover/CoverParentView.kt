/*
 * Declares what the cover parent fragment drives: inflation during view creation, an app bar
 * callback set afterwards, bottom-sheet state updates, and disposal when the view is destroyed.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.app.views.bnavigation.epaper.cover.listeners.CoverAppBarActionImpl
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.adapters.CoverViewPagerAdapter
import sg.com.selsadex.platformdata.enums.Publication

interface CoverParentView {
    val publications: List<Publication>
    val coverViewPagerAdapter: CoverViewPagerAdapter

    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    fun setAppBarControlCallback(coverParentAppBarActionImpl: CoverAppBarActionImpl)
    /**
     * Receives the integer state forwarded unchanged by the fragment's callback.
     */
    fun updateBottomSheetState(state: Int)
    fun dispose()
}
