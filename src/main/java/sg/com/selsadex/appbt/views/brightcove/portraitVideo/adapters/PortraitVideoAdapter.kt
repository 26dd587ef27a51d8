/*
 * Backs a ViewPager2 with fragments. Each position in videos becomes a PortraitVideoFragment built
 * from that item, and the page count follows the list size.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import sg.com.selsadex.app.views.brightcove.portraitVideo.fragments.PortraitVideoFragment
import sg.com.selsadex.platformdata.models.cards.VideoData

class PortraitVideoAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {
    val videos = arrayListOf<VideoData>()
    /**
     * Appends rather than replaces, so passing the same list twice doubles the pages.
     */
    fun submitList(list: List<VideoData>) {
        videos.addAll(list)
    }

    override fun createFragment(position: Int): Fragment {
        return PortraitVideoFragment.newInstance(videos[position])
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    /**
     * Empties the backing list, after which getItemCount reports zero.
     */
    fun dispose() {
        videos.clear()
    }



}
