/*
 * Supplies ViewPager2 pages, one PortraitVideoFragment per stored VideoData item.
 */
package sg.com.selsadex.app.views.brightcove.portraitVideo.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList
import sg.com.selsadex.app.views.brightcove.portraitVideo.fragments.PortraitVideoFragment
import sg.com.selsadex.platformdata.models.cards.VideoData

class PortraitVideoAdapter(fragment: Fragment)
    : FragmentStateAdapter(fragment) {
    val videoItems = ArrayList<VideoData>()

    override fun getItemCount(): Int = videoItems.size

    override fun createFragment(position: Int): Fragment {
        return PortraitVideoFragment.newInstance(videoItems[position])
    }

    fun submitList(list: List<VideoData>) {
        // Appends to the items already held, keeping duplicates, instead of replacing them.
        videoItems.addAll(list)
    }

    fun dispose(){
        // Empties the list, so getItemCount then returns zero.
        videoItems.clear()
    }
}
