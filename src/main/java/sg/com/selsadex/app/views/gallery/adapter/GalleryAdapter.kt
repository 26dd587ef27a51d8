/*
 * Feeds a ViewPager with one GalleryFragment for each GalleryMedia in an internal list, which
 * setList replaces as a whole before telling the pager to refresh.
 */
package sg.com.selsadex.app.views.gallery.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import sg.com.selsadex.app.views.gallery.fragments.GalleryFragment
import sg.com.selsadex.platformdata.models.articles.GalleryMedia

class GalleryAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val list = ArrayList<GalleryMedia>()

    override fun getCount(): Int = list.size

    /**
     * A position outside the list yields a fragment built from a default GalleryMedia instead of
     * throwing.
     */
    override fun getItem(position: Int): Fragment {
        var article = GalleryMedia()
        if (position >= 0 && position < list.size) {
            article = list[position]
        }

        return GalleryFragment.newInstance(article)
    }

    fun getList(): List<GalleryMedia> = list

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen.
     */
    fun setList(list: List<GalleryMedia>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }
}
